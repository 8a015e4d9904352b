/*
 * Shows the addresses of a match's child matches in a vertical list. onCreate runs its steps in a
 * fixed order: read the match id from the intent, bind the views, wire the back button, then set
 * up the list and load. Each load shows a wait dialog and, through LoadViewHelper, switches
 * between the list, a failed view and an empty view. Tapping the failed or empty view calls
 * loadMatchAddress again with the same match id.
 */
package com.evririo.pptdj.function.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.widget.help.LoadViewHelper;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchList4Address;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalActivity;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.widget.dialog.WaitDialog;
import com.evririo.pptdj.widget.ui.adapter.MatchAddressAdapter;

import io.reactivex.observers.DefaultObserver;

public class MatchAddressActivity extends LocalActivity{

    RecyclerView rvAddressInfo;
    MatchAddressAdapter matchAddressAdapter;
    /**
     * Read from the "matchId" extra, 0 when absent, and reused by every retry.
     */
    public long matchId;
    LoadViewHelper loadViewHelper;
    LinearLayout llContent;
    private RelativeLayout rlHead;
    ImageButton ibBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_address_layout);
        // initView must come before initData, which uses the RecyclerView it binds.
        initDataBeforView();
        initView();
        initListener();
        initData();
    }

    public void initDataBeforView() {
        matchId = getIntent().getLongExtra("matchId",0);

    }

    public void initView() {
        rvAddressInfo = (RecyclerView)findViewById(R.id.rv_address_info);
        llContent = (LinearLayout)findViewById(R.id.ll_content);
        ibBack = (ImageButton)findViewById(R.id.ib_back);
    }

    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvAddressInfo.setLayoutManager(linearLayoutManager);
        matchAddressAdapter = new MatchAddressAdapter(this);
        rvAddressInfo.setAdapter(matchAddressAdapter);
        // loadViewHelper is assigned after this call, and the reply callbacks below call methods
        // on it.
        loadMatchAddress(matchId);
        // The helper swaps the RecyclerView for loading, failed or empty views built by
        // LoadstatueViewFactory; the failed and empty views both take netErrClickListener as their
        // tap action.
        loadViewHelper = new LoadViewHelper(new LoadViewHelper.ILoadHelper() {
            @Override
            public View getContentView() {
                return rvAddressInfo;
            }

            @Override
            public View getLoadingView(View retryView) {
                return LoadstatueViewFactory.getLoadDefaultLoadingView(MatchAddressActivity.this,rvAddressInfo);
            }

            @Override
            public View getLoadFailedView(View retryView) {
                return LoadstatueViewFactory.getLoadDefaultFailedView(MatchAddressActivity.this,rvAddressInfo,netErrClickListener);
            }

            @Override
            public View getLoadEmptyView(View retryView) {
                return LoadstatueViewFactory.getLoadDefaultEmptyView(MatchAddressActivity.this,rvAddressInfo,netErrClickListener);
            }
        });
    }

    public void initListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Tap action for the failed and empty views; it reloads using the stored matchId.
     */
    View.OnClickListener netErrClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadMatchAddress(matchId);
        }
    };

    private void loadMatchAddress(long matchId) {
        WaitDialog.showDialog(this);
        try {
                HttpUtil.getAddressDetail(matchId).subscribe(new DefaultObserver<ResultInfo<MatchList4Address>>() {
                    @Override
                    public void onNext(ResultInfo<MatchList4Address> resultInfo) {
                        WaitDialog.dismissDialog();
                        // The content view is switched back in before the child match list is
                        // handed to the adapter. A reply without data shows the empty view.
                        MatchList4Address matchList4Address = resultInfo.Data;
                        if (matchList4Address != null) {
                            loadViewHelper.onLoadSuccess();
                            matchAddressAdapter.notifyDataSetChanged(matchList4Address.ChildMatchList);
                        } else {
                            loadViewHelper.onLoadEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the wait dialog and shows the failed view, where
                        // a tap retries.
                        WaitDialog.dismissDialog();
                        loadViewHelper.onLoadFailed();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        } catch (Exception e) {
            // An exception while starting the request is only printed; neither the wait dialog nor
            // the load view is changed here.
            e.printStackTrace();
        }
    }

}
