/*
 * Renders one sub-match row. initView inflates the item layout into this view and keeps references
 * to its text views and content area. bindData then fills in the name, a start–end time range and
 * a coloured status label from a MatchInfo. It also makes the content area open the sub-match
 * detail screen for that match. bindData relies on initView having run, which each constructor
 * ensures.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchInfo;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.evririo.pptdj.tools.util.IntentUtil;

public class SubMatchView extends RelativeLayout {
    TextView tvSubMatchName;
    TextView tvMatchTime;
    TextView tvGameTime;
    TextView tvMatchStatus;


    RelativeLayout rlSubMatchContent;



    public SubMatchView(Context context) {
        super(context);
        initView();
    }

    public SubMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SubMatchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mView = mInflater.inflate(R.layout.item_sub_matchinfo, this, true);
        tvSubMatchName = (TextView) mView.findViewById(R.id.tv_submatch_name);
        tvMatchTime = (TextView) mView.findViewById(R.id.tv_match_time);
        tvGameTime = (TextView) mView.findViewById(R.id.tv_game_time);
        tvMatchStatus = (TextView) mView.findViewById(R.id.tv_match_status);

        rlSubMatchContent = (RelativeLayout) mView.findViewById(R.id.rl_sub_match_content);
    }

    public void bindData(final MatchInfo matchInfo) {
        // String concatenation makes a null Name show as the word null instead of throwing.
        tvSubMatchName.setText("" + matchInfo.Name);

        // The times are multiplied by 1000L, read as seconds and turned into milliseconds in long
        // arithmetic. Example: 1500000000 becomes 1500000000000, which would overflow an int.
        tvGameTime.setText(FormatUtil.dateFormat4(matchInfo.MatchStartTime * 1000L) + "-" + FormatUtil.dateFormat4(matchInfo.MatchEndTime * 1000L));
        // Each branch sets colour and text together. A status with no branch here, or one in the
        // empty branch below, leaves both as they were.
        if (matchInfo.MatchStatus == EMatchDetailStatus.PUBLISHED.getValue()) {
            tvMatchStatus.setTextColor(getResources().getColor(R.color.blue_667596));
            tvMatchStatus.setText("即将报名");

        } else if (matchInfo.MatchStatus == EMatchDetailStatus.APPLYING.getValue()) {
            tvMatchStatus.setTextColor(getResources().getColor(R.color.green_4cd964));
            tvMatchStatus.setText("报名中");
        } else if (matchInfo.MatchStatus == EMatchDetailStatus.APPLY_FINISHED.getValue()
                || matchInfo.MatchStatus == EMatchDetailStatus.WILL_BEGIN.getValue()) {
            tvMatchStatus.setTextColor(getResources().getColor(R.color.blue_667596));
            tvMatchStatus.setText("即将开赛");
        } else if (matchInfo.MatchStatus == EMatchDetailStatus.IS_GOING_ON.getValue()) {
            tvMatchStatus.setTextColor(getResources().getColor(R.color.blue_636bff));
            tvMatchStatus.setText("比赛中");
        } else if (matchInfo.MatchStatus == EMatchDetailStatus.LOSE_EFFICACY.getValue()
                || matchInfo.MatchStatus == EMatchDetailStatus.CANCEL.getValue()
                || matchInfo.MatchStatus == EMatchDetailStatus.NOPUBLISH.getValue()) {
            // 这些状态不更新状态文字
        } else if (matchInfo.MatchStatus == EMatchDetailStatus.GAME_FINISHED.getValue()) {
            tvMatchStatus.setTextColor(getResources().getColor(R.color.blue_667596));
            tvMatchStatus.setText("比赛结束");
        }

        // Each bind sets a new listener in place of the old one. The listener captures this
        // matchInfo, so a click opens the detail of the match bound last.
        rlSubMatchContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.toSubMatchDetailActivity(getContext(),matchInfo.MatchId);
            }
        });
    }
}
