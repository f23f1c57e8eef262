/*
 * Shared keys and codes: intent extra names, request-type numbers for document kinds, and, under
 * SP, key names for stored user and session values.
 */
package cn.evmerix.data;

public class Constants {

    public static final String EXTRAS_BEAN = "EXTRAS_BEAN";
    public static final String REQUEST_TYPE = "REQUEST_TYPE";

    //请求类型
    public static int BILL = 1;         //对账单
    /**
     * Together with BILL, the codes run 1 to 5, one per document kind; none is final, so
     * assignments elsewhere could change them.
     */
    public static int AGREEMENT = 2;    //协议文件
    public static int INVOICE = 3;      //发票
    public static int PACKING_NOTE = 4; //装箱单
    public static int ADD_FILE = 5;     //新增文件

    /**
     * Key names only; the comment beside each key notes what is stored under it.
     */
    public static class SP {
        public static String USER_INDIVIDUAL = "userIndividual";//是否保存了个人帐号信息
        public static String USER_TOKEN = "userToken";//token
        public static String USER_DATA = "userData";//用户名
        public static String USER_PASSWORD = "userPassword";//用户密码
        public static String USER_PHONE = "userPHone";//手机
        public static String USER_REFRESH_TOKEN = "userRefreshToken";//刷新用的token
        public static String USER_TOKEN_TYPE = "userTokenType";//token类型
        public static String USER_LOCK = "userLock";//账号锁定状态
        public static String USER_UNLOCK_ERROR_COUNT = "user_unlock_error_count";//误差数量
        public static String DOCK_LIST = "dock_list";
        public static String SERVICE_LIST = "service_list";
        public static String FIRST_LOGIN = "first_login"; //用于判断是否第一次登陆
    }
}
