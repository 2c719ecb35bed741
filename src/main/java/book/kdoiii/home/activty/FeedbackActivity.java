/*
 * Builds the feedback screen with a back button and a submit action that checks the text field
 * before confirming.
 */
package book.kdoiii.home.activty;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import book.kdoiii.home.R;
import book.kdoiii.home.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Feedback form: an empty text asks for one; otherwise a tip confirms and the field clears.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.feedback_content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so "   " gets the toast.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
            } else {
                showTipDialog(v, "提交成功");
                // The field is cleared only after the tip is shown, so the next entry starts
                // blank.
                content.setText("");
            }
        });
    }
}
