/*
 * Mutable holder for a response that carries a status code, a message, a string-to-string map and
 * two integer flags. Each field starts at Java's default of 0 or null until its setter runs, and
 * the static constants give code values that callers can compare against.
 */
package book.kdoiii.home.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int SUCCESSCODE = 200;//返回成功的状态码
    public static final int USEREXISTCODE = 1;//用户存在的状态码
    public static final int ERRORCODE = 0;//错误的状态码
    private int closeAd;
    private int code;
    private String msg;
    /**
     * This stays null until setObj is called. getObj returns the same map reference that was
     * passed in, not a copy.
     */
    private Map<String, String> obj;
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }


    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
