/*
 * Shows the signed-in user's match list for one game type in a swipe-refresh recycler view, and
 * leaves every fetch and item click to MineGameListViewPresenter. The constructor casts mP right
 * after super(context) returns, so the base class must already have stored the presenter from
 * getIHttpPresenter by then. The game type must reach the presenter before any request, because
 * the presenter's load methods read it. initRequestData starts the first load only once, while
 * firstData reloads from page 1 every time.
 */
package com.evririo.pptdj.function.mine.game.recycler_view;

import android.content.Context;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.evririo.pptdj.function.mine.game.MyMatchAdapter;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalDefaultRecyclerView;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.menum.EGameType;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;

/**
 * Describe： 我的赛事列表view
 */

public class MineGameListView extends LocalDefaultRecyclerView {

    private boolean isAlreadyInitData = false;
    private CYJHRecyclerAdapter adapter;
    /**
     * Kept only here; the presenter gets its own copy through setGameType in the constructor.
     */
    private EGameType gameType;

    public MineGameListView(Context context, EGameType eGameType) {
        super(context);
        this.gameType = eGameType;
        ((MineGameListViewPresenter) mP).setGameType(eGameType);
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new MineGameListViewPresenter(this);
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // The adapter is created once and reused, but the click listener is attached again on each
        // call.
        if (adapter == null) {
            adapter = new MyMatchAdapter(getContext());
        }
        // Only the position is forwarded; the presenter looks up the match in its own list at that
        // index.
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int pos) {
                ((MineGameListViewPresenter) mP).onItemClick(pos);
            }
        });
        return adapter;
    }

    /**
     * Later calls do nothing, so coming back to this list does not fetch again. Use firstData for a
     * forced reload.
     */
    public void initRequestData() {
        if (!isAlreadyInitData) {
            isAlreadyInitData = true;
            // The spinner is turned on before the request; the base class's load-state handling
            // decides when it stops, or stopRefreshing can be called.
            mSrfly.setRefreshing(true);
            firstData();
        }
    }

    public void stopRefreshing() {
        mSrfly.setRefreshing(false);
    }

    @Override
    public LocalLoadHelper getLocalLoadHelper() {
        // Both the empty-state view's click and the final listener call firstData, which always
        // reloads from page 1.
        return new LocalLoadHelper(getContext(),
                mSrfly,
                null,
                LoadstatueViewFactory.getLoadEmptyMineGameView(getContext(), mSrfly, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstData();
                    }
                }),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstData();
                    }
                });
    }

    @Override
    public void firstData() {
        // refreshLoad always asks for page 1 and clears the presenter's busy flag first, so this
        // reloads even while an earlier request is still pending.
        mP.refreshLoad();
    }
}
