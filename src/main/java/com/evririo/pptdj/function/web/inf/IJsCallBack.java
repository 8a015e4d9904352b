/*
 * Interface for receiving a WebTitleInfo from web page code and applying it as the title.
 */
package com.evririo.pptdj.function.web.inf;

import com.evririo.pptdj.bean.WebTitleInfo;

public interface IJsCallBack {
    void setTitle(WebTitleInfo webTitleInfo);
}
