/*
 * Loads the results of the match whose id arrives in the fragment arguments and shows them in a
 * single ListView. The callbacks in initData write to the list and the no-data label, so initViews
 * must have looked up both views before a reply comes in. When the reply arrives, team rows are
 * shown if there are any, otherwise user rows, otherwise the label. A reply without data or a
 * failed request also reveals the label.
 */
package com.evririo.pptdj.function.match.MatchResultV140;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchResultListV140.MatchResultV140;
import com.evririo.pptdj.bean.response.MatchResultListV140.TeamListBeanV140;
import com.evririo.pptdj.bean.response.MatchResultListV140.UserListBeanV140;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.function.match.adaper.MatchResultTeamAdapter;
import com.evririo.pptdj.function.match.adaper.MatchResultUserAdapter;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.widget.fragment.BaseFragment;

import io.reactivex.observers.DefaultObserver;

import java.util.List;

public class MatchResultView extends BaseFragment {
    private ListView lvResultlist;
    /**
     * Read from the "matchId" argument in initData. Bundle.getLong gives 0 when the key is
     * missing.
     */
    private long matchId;
    private TextView tvNodata;
    private MatchResultTeamAdapter matchResultTeamAdapter;
    private MatchResultUserAdapter matchResultUserAdapter;

    @Override
    protected void initViews() {
        lvResultlist=(ListView)findViewById(R.id.lv_resultlist);
        tvNodata=(TextView)findViewById(R.id.tv_nodata);
        // The label starts hidden. Only the empty and failure paths in initData make it visible,
        // and nothing hides it again.
        tvNodata.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // getArguments must return a Bundle here, so whoever creates this fragment has to set its
        // arguments first.
        matchId= getArguments().getLong("matchId");
        try {
            // The catch below only covers exceptions thrown while the call is built or subscribed.
            // Errors emitted by the stream go to onError.
            HttpUtil.getMatchResult(0, 100, matchId).subscribe(new DefaultObserver<ResultInfo<MatchResultV140>>() {
                @Override
                public void onNext(ResultInfo<MatchResultV140> resultInfo) {
                    // A reply without data shows the no-data label.
                    if (resultInfo.Data == null) {
                        tvNodata.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Both lists come from the same return list. A null list and an empty list are
                    // treated alike: that kind of result is absent.
                    List<TeamListBeanV140> teamList = resultInfo.Data.getReturnList().getTeamList();
                    List<UserListBeanV140> userList = resultInfo.Data.getReturnList().getUserList();
                    // Team results take precedence over individual user results
                    if (teamList != null && teamList.size() > 0) {
                        // Example: a reply with 2 teams and 5 users shows only the 2 team rows,
                        // because the user branch is never reached.
                        matchResultTeamAdapter = new MatchResultTeamAdapter(getBaseContext(), resultInfo.Data.getReturnList().getTeamList());
                        lvResultlist.setAdapter(matchResultTeamAdapter);
                    } else if (userList != null && userList.size() > 0) {
                        matchResultUserAdapter = new MatchResultUserAdapter(getBaseContext(), resultInfo.Data.getReturnList().getUserList());
                        lvResultlist.setAdapter(matchResultUserAdapter);
                    } else {

                        tvNodata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any request error leaves the list without an adapter and shows the label.
                    tvNodata.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected int getFragmentLayoutId() {
        // The layout must contain lv_resultlist and tv_nodata, because initViews looks both up by
        // id and uses them without null checks.
        return R.layout.event_result;
    }
}
