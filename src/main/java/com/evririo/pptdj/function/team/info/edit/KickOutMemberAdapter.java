package com.evririo.pptdj.function.team.info.edit;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.team.info.QuitTeamDialog;
import com.evririo.pptdj.menum.ETeamManagerClickType;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.ImageUrlUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists team members with a kick-out button per row. The tapped row is stored in position, and the
 * kick request is sent only when a LEAVE_TEAM click event arrives.
 */
public class KickOutMemberAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> implements
		BaseQuickAdapter.OnItemChildClickListener {

	private TeamInfo mTeamInfo;

	private int position;

	public KickOutMemberAdapter(int layoutResId, @Nullable List<UserInfo> data, TeamInfo mTeamInfo) {
		super(layoutResId, data);
		this.mTeamInfo = mTeamInfo;
	}

	@Override
	protected void convert(BaseViewHolder helper, UserInfo item) {
		ImageView ivHead = helper.getView(R.id.iv_head);
		TextView tv_name = helper.getView(R.id.tv_nama);
		TextView tv_id = helper.getView(R.id.tv_id);

		TextView tv_kick_out = helper.getView(R.id.tv_kick_out);

		// 头像
		GlideManager.glideCircle(mContext, ivHead, item.getAvatarUrl(),
				R.drawable.default_iv_user);
		tv_name.setText(item.NickName);
		tv_id.setText("ID: " + item.UserNumber);

		helper.addOnClickListener(R.id.tv_kick_out);
	}

	/**
	 * Runs on the main thread. Only LEAVE_TEAM events send a request; all other types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveTeamManagerViewClickEvent(Event.TeamManagerViewClickEvent event) {

		// The member at the tapped row is kept, so the callback removes that member's row even if
		// another row is tapped, or an earlier reply removed a row above it, before the reply.
		final int tappedPosition = position;
		if (event.eType == ETeamManagerClickType.LEAVE_TEAM) {
			try {
				// Any exception while building the request is only printed, for example when the
				// tapped position is past the end of the list.
				final UserInfo member = getData().get(tappedPosition);
				HttpUtil.kickTeamMember(mTeamInfo.TeamId, member.UserId)
						.subscribe(new Observer() {
							@Override
							public void onSubscribe(Disposable d) {
							}

							@Override
							public void onNext(Object o) {
								// The row is removed only after the server replies. onError does
								// nothing, so a failed kick leaves the row in the list.
								remove(getData().indexOf(member));
							}

							@Override
							public void onError(Throwable e) {
							}

							@Override
							public void onComplete() {

							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		QuitTeamDialog.showLeaveTeamDialog(mContext);

		this.position = position;
	}
}
