/*
 * Contract for a list view that loads data: it supplies the adapter to fill, its required
 * load-state indicator, and firstData.
 */
package com.evririo.pptdj.widget.ui.inf;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.inf.ILoadViewState;
import com.base.widget.inf.IloadViewResult;

public interface IRecyclerLoadView extends IloadViewResult {
    /**
     * 获取列表要填充的adapper 数据
     */
    IAdapterHelp getAdapter();

    /**
     * 必须要绑定的加载提示类
     */
    ILoadViewState getIILoadViewState();

    void firstData();
}
