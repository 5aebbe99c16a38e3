package com.zalrito.mz_seller.bean;

/**
 * App message from temp/GetAppMessage. Also read as a whole body through a plain Call, so
 * it models the client-2 envelope itself: state, stateCode, errMsg, ReturnData and attach.
 */
public class AppMessageInfo {
    /**
     * These fields mirror the whole client-2 envelope, and no helper unwraps this reply, so
     * callers check state or stateCode themselves.
     */
    private int state;
    private int stateCode;
    private String errMsg;
    /**
     * Named after the reply's ReturnData key. It is null when the reply carries no message.
     */
    private ReturnDataBean ReturnData;
    private Object attach;

    public int getState() {
        return state;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public ReturnDataBean getReturnData() {
        return ReturnData;
    }

    public Object getAttach() {
        return attach;
    }

    /**
     * A Link containing "http" is opened as a web page.
     */
    public static class ReturnDataBean {
        private int ID;
        private String Title;
        private String Content;
        private String Link;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getLink() {
            return Link;
        }
    }
}
