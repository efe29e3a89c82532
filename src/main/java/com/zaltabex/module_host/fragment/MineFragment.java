/*
 * Builds the personal page: a user card plus entries that open other screens. The fragment itself
 * is the single click listener for every entry, and onClick dispatches on the view id. Each time
 * the fragment resumes, onResume rebuilds the card from SwitchKeyUtils and UserInfoUtils. The
 * cache entry goes through a confirm dialog held in commonTipsDialog.
 */
package com.zaltabex.module_host.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.activity.MyCollectionActivity;
import com.zaltabex.module_host.databinding.FragmentMineBinding;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMineBinding binding;
    /**
     * Refers to the currently shown confirm dialog, or is null when none is shown.
     */
    private CommonTipsDialog commonTipsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        // Listeners are bound once each time the view is created.
        initListener();
        return binding.getRoot();
    }


    private void initListener() {
        binding.tvClean.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvKf.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);
        binding.tvYs.setOnClickListener(this);
        binding.tvCollection.setOnClickListener(this);
        binding.rlLogin.setOnClickListener(this);
        binding.ivVip.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card is rebuilt on every resume, so a login or VIP change made on another screen
        // shows when the user comes back. It is hidden entirely while getPayStatus() is false.
        if (SwitchKeyUtils.getPayStatus()) {
            binding.llUser.setVisibility(View.VISIBLE);
            if (UserInfoUtils.getInstance().isLogin()) {
                binding.ivHead.setBackgroundResource(R.mipmap.tx_sel);
                binding.tvName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
                // The ID line is the literal "ID:" followed by share_id.
                binding.tvId.setText("ID:" + UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getShare_id());
                if (UserInfoUtils.getInstance().isVip()) {     // 如果已经开通VIP
                    binding.ivVip.setBackgroundResource(R.mipmap.vip_ykt);
                } else {     // 如果尚未开通VIP
                    binding.ivVip.setBackgroundResource(R.mipmap.vip_wkt);
                }
            } else {
                // A logged-out user gets the placeholder avatar, fixed prompt texts and the
                // not-opened VIP badge.
                binding.ivHead.setBackgroundResource(R.mipmap.tx_nor);
                binding.tvName.setText("登录/注册");
                binding.tvId.setText("点击登录查看更多");
                binding.ivVip.setBackgroundResource(R.mipmap.vip_wkt);
            }
        } else {
            binding.llUser.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The ids are compared one after another. An id that matches none of them does nothing.
        if (v.getId() == R.id.tv_feedback) {      // 意见反馈
            JumpActivityUtils.goNormalActivity(getContext(), FeedbackPrevActivity.class);
        } else if (v.getId() == R.id.tv_clean) {       // 清除缓存
            showCommTipDialog();
        } else if (v.getId() == R.id.tv_about) {       // 关于软件
            JumpActivityUtils.goAboutUsActivity(getContext());
        } else if (v.getId() == R.id.tv_kf) {       // 联系客服
            CustomerServiceActivity.start(getContext());
        } else if (v.getId() == R.id.tv_ys) {       // 隐私设置
            // Routes are plain path strings that ARouter resolves to the target screen.
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
        } else if (v.getId() == R.id.tv_collection) {       // 收藏
            startActivity(new Intent(getActivity(), MyCollectionActivity.class));
        } else if (v.getId() == R.id.rl_login) {
            // The login route opens only when the user is not logged in and the stored "LOGIN_OUT"
            // flag is true; the flag reads as false when unset. For example, a logged-out user
            // whose flag was never stored lands on the user-info route instead.
            if (!UserInfoUtils.getInstance().isLogin() && MmkvUtils.get("LOGIN_OUT", false)) {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            }
        } else if (v.getId() == R.id.iv_vip) {
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        }
    }

    // 显示提示框
    private void showCommTipDialog() {
        // Any earlier dialog is dismissed first, so the field only ever refers to the newest one.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(getContext(), "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and shows the loading dialog. After 1500 ms it
                // hides the loading dialog and shows a success toast.
                hideCommTipDialog();
                showLoadingDialog();
                // The runnable is posted through tvClean's postDelayed, so it runs on the main
                // thread.
                binding.tvClean.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                },1500);
            }
        });
        commonTipsDialog.show();
    }

    // 隐藏提示框
    private void hideCommTipDialog() {
        if (commonTipsDialog != null) {
            // The field is nulled after dismissing, so repeated calls, such as cancel followed by
            // a new show, do nothing extra.
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }

}
