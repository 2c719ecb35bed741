/*
 * Response holder with a public code, a message and a nested Obj that carries only privContent.
 * obj is null until it is assigned.
 */
package book.kdoiii.home.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;//返回成功的状态码
    public static final int USEREXISTCODE = 1;//用户存在的状态码
    public static final int ERRORCODE = 0;//错误的状态码
    public int code;
    public Obj obj;
    public String msg;

    public static class Obj{
        public String privContent;
    }


}
