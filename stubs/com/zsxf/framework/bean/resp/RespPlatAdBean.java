/** Stand-in for the com.zsxf framework ad position reply (the maker's library is not available): plain data bean. */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;

public class RespPlatAdBean {
    private String code;
    private String msg;
    private ReqAdParamBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ReqAdParamBean getData() { return data; }
    public void setData(ReqAdParamBean data) { this.data = data; }
}
