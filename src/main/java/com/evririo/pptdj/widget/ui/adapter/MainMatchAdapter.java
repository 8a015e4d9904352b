/*
 * Lays out a list with an optional ad banner row on top, match rows below it, and a placeholder
 * tip row when there are no matches. getItemCount and getItemViewType work out the rows from
 * guangGaoInfos and mData; onCreateView and createViewHolder turn the row types 0, 1 and 2 into a
 * layout and a holder; onMyBindViewHolder fills each holder. The ad list is read again on every
 * count, type and bind call, so a non-empty list moves every match row down by one. The banner's
 * page listener and the bind code share lastChoosePosition and a list of indicator buttons, which
 * keeps one indicator wide and checked.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.base.util.ScreenUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.GgResponseInfo;
import com.evririo.pptdj.bean.response.MatchInfo;
import com.evririo.pptdj.function.guanggao.GuanggaoModel;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.menum.EMatchKind;
import com.evririo.pptdj.menum.EMatchType;
import com.evririo.pptdj.tools.glide.GlideImageLoader;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainMatchAdapter extends CYJHRecyclerAdapter {
    /**
     * Handles banner clicks: OnBannerClick passes the clicked ad and the context to it.
     */
    private GuanggaoModel guanggaoModel = new GuanggaoModel();
    /**
     * A non-empty list adds a banner row at position 0 and moves match row indexes down by one; a
     * null or empty list adds no banner row.
     */
    public List<GgResponseInfo> guangGaoInfos = new ArrayList<>();
    /**
     * Index of the indicator currently drawn wide and checked. The banner's page listener updates
     * it, and a rebind, which starts again at the first ad, resets it.
     */
    private int lastChoosePosition = 0;
    /**
     * Set by every constructor and used for inflating layouts, loading images, converting dp sizes
     * and reading string resources.
     */
    private Context mContext;

    public List<GgResponseInfo> getGuangGaoInfos() {
        return guangGaoInfos;
    }


    public MainMatchAdapter(Context context) {
        super(context);
        mContext = context;
    }


    public MainMatchAdapter(Context context, List datats) {
        super(context, datats);
        mContext = context;
    }


    public MainMatchAdapter(Context context, List datats, IOnItemCilick itemClick, IOnItemLongCilick itemLongCilick) {
        super(context, datats, itemClick, itemLongCilick);
        mContext = context;
    }

    public int getLastChoosePosition() {
        return lastChoosePosition;
    }

    /**
     * Only replaces the reference; the adapter sees the new list on its next count, type or bind
     * call.
     */
    public void setGuangGaoInfos(List<GgResponseInfo> guangGaoInfos) {
        this.guangGaoInfos = guangGaoInfos;
    }

    @Override
    public int getCount() {
        int count = mData == null ? 0 : mData.size();
        if (guangGaoInfos != null && guangGaoInfos.size() > 0) {
            count = count + 1;
            return count;
        } else {
            return count;
        }
    }

    @Override
    public int getItemCount() {
        int count = mData == null ? 0 : mData.size();
        if (count == 0 && guangGaoInfos != null && guangGaoInfos.size() > 0) {
            count = 2;
        } else if (count == 0 && (guangGaoInfos == null || guangGaoInfos.size() == 0)) {
            count = 1;
        } else if (guangGaoInfos != null && guangGaoInfos.size() > 0) {
            count = count + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        int vt = 1;
        try {

            if (position == 0 && guangGaoInfos != null && guangGaoInfos.size() > 0) {
                vt = 0;
            } else if (position == 0 && (guangGaoInfos == null || guangGaoInfos.size() == 0) &&
                    (mData == null || mData.size() == 0)) {
                vt = 2;
            } else if (position == 1 && guangGaoInfos != null && guangGaoInfos.size() > 0 &&
                    (mData == null || mData.size() == 0)) {
                vt = 2;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vt;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0 && guangGaoInfos != null && guangGaoInfos.size() > 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_main_activity_banner_layout, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_no_game_tip_layout, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.include_rec_event, parent, false);
        }
        return view;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        if (v instanceof BannerViewHolder) {
            if (guangGaoInfos == null || guangGaoInfos.size() == 0) {
                return;
            }
            // One indicator per ad, in the same order as the image URLs, so a page index from the
            // banner is also an index into this list; the listener below captures it.
            final List<RadioButton> radioButtons = new ArrayList<>();
            List<String> listStr = new ArrayList<>();
            BannerViewHolder bannerViewHolder = (BannerViewHolder) v;
            // Clearing first keeps a rebind from stacking a second set of indicators onto the
            // group.
            bannerViewHolder.radioGroup.removeAllViews();
            for (GgResponseInfo ggInfo : guangGaoInfos) {
                listStr.add(ggInfo.ImageUrl);
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.view_banner_radiobutton_layout, bannerViewHolder.radioGroup, false);
                radioButtons.add(radioButton);
                bannerViewHolder.radioGroup.addView(radioButton);
            }
            // The first indicator is drawn wide (30dp) and checked to match the first page; the
            // others keep the width from their layout.
            ViewGroup.LayoutParams layoutParams = radioButtons.get(0).getLayoutParams();
            layoutParams.width = ScreenUtil.dip2px(mContext, 30);
            radioButtons.get(0).setLayoutParams(layoutParams);
            radioButtons.get(0).setChecked(true);
            // Reset because a rebind restarts the images at the first ad.
            lastChoosePosition = 0;
            bannerViewHolder.banner.setImageLoader(new GlideImageLoader());
            bannerViewHolder.banner.setImages(listStr);
            bannerViewHolder.banner.setBannerStyle(0);
            bannerViewHolder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    if (lastChoosePosition != position) {
                        ViewGroup.LayoutParams layoutParams = radioButtons.get(lastChoosePosition).getLayoutParams();
                        layoutParams.width = ScreenUtil.dip2px(mContext, 7);
                        radioButtons.get(lastChoosePosition).setLayoutParams(layoutParams);
                        radioButtons.get(lastChoosePosition).setChecked(false);
                        ViewGroup.LayoutParams selectedParams = radioButtons.get(position).getLayoutParams();
                        selectedParams.width = ScreenUtil.dip2px(mContext, 30);
                        radioButtons.get(position).setLayoutParams(selectedParams);
                        radioButtons.get(position).setChecked(true);
                        lastChoosePosition = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes guangGaoInfos, since the images were added in
                    // that list's order.
                    GgResponseInfo ggInfo = guangGaoInfos.get(position);
                    guanggaoModel.onGuanggaoClick(ggInfo, mContext);
                }
            });
            //设置自动轮播
            bannerViewHolder.banner.isAutoPlay(true);
            // Called after the loader, images, style and listeners are set.
            bannerViewHolder.banner.start();
        } else if (v instanceof ViewHolder) {
            ViewHolder viewHolder;
            MatchInfo matchInfo;
            // With a banner on row 0, adapter position 3 reads datas.get(2); without one,
            // positions map straight to data indexes.
            if (guangGaoInfos != null && guangGaoInfos.size() > 0) {
                matchInfo = (MatchInfo) datas.get(position - 1);
            } else {
                matchInfo = (MatchInfo) datas.get(position);
            }
            viewHolder = (ViewHolder) v;
            GlideManager.glideCorners(mContext, viewHolder.ivMatchImage, matchInfo.ImageUrl, 6, R.drawable.default_team_logo);
            viewHolder.tvMatchName.setText(matchInfo.Name + "");
            GlideManager.glideCircle(mContext, viewHolder.ivHead, matchInfo.LogoUrl, R.drawable.iv_team_default);
            // Shows the applied and maximum counts, e.g. 12 and 32 give "12/32".
            viewHolder.tvUserNumDes.setText(matchInfo.ApplyUserCount + "/" + matchInfo.MaxApplyCount);
            // A fee of 0 shows the free label; any other fee shows the amount followed by the yuan
            // sign, e.g. 20 gives "20元".
            if (matchInfo.ApplyFee == 0) {
                viewHolder.tvMatchApplyFee.setText("免费");
            } else {
                viewHolder.tvMatchApplyFee.setText(matchInfo.ApplyFee + "元");
            }
            // Multiplying by 1000 turns the stored seconds into milliseconds, and the long literal
            // does the multiplication in long arithmetic.
            String matchStart = FormatUtil.dateFormat7(matchInfo.ApplyStartTime * 1000l);//报名开始时间
            String matchEnd = FormatUtil.dateFormat7(matchInfo.MatchEndTime * 1000l);//比赛结束
            // Each status branch sets the same start-to-end date range and picks its own state
            // icon.
            if (matchInfo.MatchStatus == EMatchDetailStatus.PUBLISHED.getValue()) {//即将报名
                viewHolder.tvTimeDes.setText(FormatUtil.dateFormat1(matchInfo.ApplyStartTime * 1000l));
                viewHolder.tvTimeDes.setText(matchStart + " - " + matchEnd);
                viewHolder.ivMatchState.setImageResource(R.drawable.ic_event_state_soon_signup);
            } else if (matchInfo.MatchStatus == EMatchDetailStatus.WILL_BEGIN.getValue() || matchInfo.MatchStatus == EMatchDetailStatus.APPLY_FINISHED.getValue()) {
                viewHolder.tvTimeDes.setText(matchStart + " - " + matchEnd);
                viewHolder.ivMatchState.setImageResource(R.drawable.ic_event_state_soon_begain);
            } else if (matchInfo.MatchStatus == EMatchDetailStatus.APPLYING.getValue()) {//比赛报名进行中
                viewHolder.tvTimeDes.setText(matchStart + " - " + matchEnd);
                viewHolder.ivMatchState.setImageResource(R.drawable.ic_event_state_signup);
            } else if (matchInfo.MatchStatus == EMatchDetailStatus.IS_GOING_ON.getValue()) {//比赛进行中
                viewHolder.tvTimeDes.setText(matchStart + " - " + matchEnd);
                // An ongoing match of the activity kind gets its own icon instead of the event
                // one.
                if (matchInfo.MatchKind == EMatchKind.ACTIVITY.getValue()) {
                    viewHolder.ivMatchState.setImageResource(R.drawable.ic_act_state_ing);
                } else {
                    viewHolder.ivMatchState.setImageResource(R.drawable.ic_event_state_ing);
                }
            } else if (matchInfo.MatchStatus == EMatchDetailStatus.GAME_FINISHED.getValue()) {
                viewHolder.tvTimeDes.setText(matchStart + " - " + matchEnd);
                viewHolder.ivMatchState.setImageResource(R.drawable.ic_event_state_over);
            }
            if (matchInfo.MatchType == EMatchType.PERSONAL.getValue()) {//单人
                viewHolder.tvMatchType.setText(mContext.getResources().getText(R.string.event_sort_personal));
            } else if (matchInfo.MatchType == EMatchType.TEAM.getValue()) {
                viewHolder.tvMatchType.setText(mContext.getResources().getText(R.string.event_sort_team));
            }

            // Runs after the type check, so the activity label replaces the personal or team label
            // for every match of that kind.
            if (matchInfo.MatchKind == EMatchKind.ACTIVITY.getValue()) {
                viewHolder.tvMatchType.setText("活动");
            }

        } else if (v instanceof NoGameViewHolder) {
            NoGameViewHolder noGameViewHolder = (NoGameViewHolder) v;
            // At row 0 there is no banner, so the tip fills the list (MATCH_PARENT). Below
            // the banner it gets a fixed 300dp height.
            if (position == 0) {
                ViewGroup.LayoutParams layoutParams = noGameViewHolder.itemView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                noGameViewHolder.itemView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = noGameViewHolder.itemView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ScreenUtil.dip2px(mContext, 300);
                noGameViewHolder.itemView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        if (viewType == 0) {
            return new BannerViewHolder(view);
        } else if (viewType == 2) {
            return new NoGameViewHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }

    /**
     * Holds the banner and the radio group that onMyBindViewHolder refills with one indicator per
     * ad.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.gg_banner);
            radioGroup = itemView.findViewById(R.id.gg_rg);
        }

        Banner banner;
        RadioGroup radioGroup;
    }

    /**
     * Looks up no child views; onMyBindViewHolder only resizes its itemView.
     */
    class NoGameViewHolder extends RecyclerView.ViewHolder {

        public NoGameViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Finds the match row's views once per created view, so binds only set content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_matchicon);
            tvMatchName = itemView.findViewById(R.id.item_rec_act_title);
            tvTimeDes = itemView.findViewById(R.id.item_rec_act_time);
            tvUserNumDes = itemView.findViewById(R.id.item_rec_act_people);
            tvMatchType = itemView.findViewById(R.id.item_rec_act_sort);
            tvMatchApplyFee = itemView.findViewById(R.id.item_rec_act_jf);
            ivMatchState = itemView.findViewById(R.id.item_rec_act_state);
            ivMatchImage = itemView.findViewById(R.id.item_rec_act_iv);
        }

        ImageView ivHead, ivMatchState, ivMatchImage;
        TextView tvUserNumDes, tvTimeDes, tvMatchName, tvMatchType, tvMatchApplyFee;
    }

}
