/*
 * Drives the personal centre screen. initView binds the already-inflated content view, wires the
 * settings icon and each row to a route or activity, and draws the user name, VIP artwork, avatar
 * and feedback red dot. EventBus account events redraw the name and VIP artwork, while onResume
 * redraws VIP visibility and the avatar. Login state comes from UserInfoUtils plus a stored
 * LOGIN_OUT flag, which gives three cases: logged in, explicitly logged out and guest.
 * Registration with EventBus in initView is paired with unregistration in onDestroyView.
 */
package com.zaltabex.module_user.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.FragmentUserMineBinding;
import com.sy.module_permission_center_hmy.ThirdManifestActivity;
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*！
 *   @description: 个人中心fragment
 */
public class UserMineFragment extends OtherBaseFragment implements View.OnClickListener {

  //本地头像地址的存储key
  private final String LOCAL_AVATAR_KIND = "local_avatar_kind";

  /**
   * Set in initView from getContentView(), so every method that touches views needs initView to
   * have run first.
   */
  FragmentUserMineBinding binding;
  /**
   * These two MMKV keys together control the red dot on the feedback row: one stores the last
   * version code seen, the other whether the row was tapped since then.
   */
  private static final String KEY_RED_DOT_CLICKED = "key_red_dot_clicked";
  private static final String KEY_LAST_VERSION_CODE = "key_last_app_version_code";

  @Override
  public void initView(Bundle savedInstanceState) {
    // Registers before any event can arrive. Without the matching unregister in onDestroyView, the
    // bus would keep a reference to this fragment.
    EventBus.getDefault().register(this);

    binding = FragmentUserMineBinding.bind(getContentView());
    binding.myActionBar.setRightIconClick(new OnBaseClick<Integer>() {
      @Override
      public void onClick(Integer integer) {
        ARouter.getInstance().build("/usermodule/route/USER_SETTING_ACTIVITY")
            .navigation();
      }
    });
    binding.userInfoContainer.setOnClickListener(this);
    binding.stVipContainer.setOnClickListener(this);
    binding.stToComment.setOnClickListener(this);
    binding.stUserFeedBack.setOnClickListener(this);
    binding.stClearCache.setOnClickListener(this);
    binding.stAboutUs.setOnClickListener(this);
    binding.stContactServer.setOnClickListener(this);
    binding.stAllAgreement.setOnClickListener(this);
    binding.stReportFeedBack.setOnClickListener(this);
    binding.stInfoCollectList.setOnClickListener(this);
    binding.stThirdSdkList.setOnClickListener(this);
    initUserInfo();
    //根据是否支付，显示相关布局
    changVipShowStatus();
    updateViewsContent();
    redDotState();
  }

  /**
   * Worked case: on first launch the stored code is -1, so with a VERSION_CODE of 5 the dot shows,
   * 5 is saved and the clicked flag is reset. On the next launch 5 is not greater than 5, so the
   * dot follows the flag: it shows until the feedback row is tapped, then hides. Upgrading to 6
   * shows it again.
   */
  private void redDotState() {
    int lastVersionCode = MmkvUtils.get(KEY_LAST_VERSION_CODE, -1);
    boolean redClick = MmkvUtils.get(KEY_RED_DOT_CLICKED, false);
    if (AppConfigInfo.VERSION_CODE > lastVersionCode) {
      binding.vRedDot.setVisibility(View.VISIBLE);
      MmkvUtils.save(KEY_LAST_VERSION_CODE, AppConfigInfo.VERSION_CODE);
      MmkvUtils.save(KEY_RED_DOT_CLICKED, false);
    } else {
      if (!redClick) {
        binding.vRedDot.setVisibility(View.VISIBLE);
      } else {
        binding.vRedDot.setVisibility(View.GONE);
      }
    }
  }

  //根据是否支付，显示相关布局
  private void changVipShowStatus() {
    //在这里根据是否支付状态，显示相关界面效果
    //true为支付系统开启，显示支付界面
    if (SwitchKeyUtils.getPayStatus()) {
      binding.stVipContainer.setVisibility(View.VISIBLE);
      binding.ivUserVipStatus.setVisibility(View.VISIBLE);
      binding.userInfoContainer.setVisibility(View.VISIBLE);
    } else {
      //false为支付系统关闭，不显示支付界面
      binding.stVipContainer.setVisibility(View.GONE);
      binding.ivUserVipStatus.setVisibility(View.GONE);
      binding.userInfoContainer.setVisibility(View.GONE);
    }
  }


  private void updateViewsContent() {
    //通过本地持久化存储获取头像地址
    String path = MmkvUtils.get(LOCAL_AVATAR_KIND, "");
    // An empty stored path gives the default avatar. With a path, only an explicit logout
    // (LOGIN_OUT true while not logged in) falls back to the default; a logged-in user or a guest
    // sees the stored image.
    if (!path.isEmpty()) {
      if (UserInfoUtils.getInstance().isLogin()) {
        Glide.with(this).load(path).into(binding.cvUserHead);
      } else {
        if (MmkvUtils.get("LOGIN_OUT", false)) {
          Glide.with(this).load(R.mipmap.icon_default_avatar).into(binding.cvUserHead);
        } else {
          Glide.with(this).load(path).into(binding.cvUserHead);
        }
      }
    } else {
      Glide.with(this).load(R.mipmap.icon_default_avatar).into(binding.cvUserHead);
    }
  }


  @Override
  public void onResume() {
    super.onResume();
    // Re-reads the pay switch and stored avatar each time the screen returns, since either may
    // change while another screen is on top.
    changVipShowStatus();
    updateViewsContent();
  }

  @Override
  public void onClick(View v) {
    // Uses the same three login cases as initUserInfo. Logged-in users and guests open the user
    // info screen; only after an explicit logout does the tap open the login route.
    if (v.getId() == R.id.userInfoContainer) {
      if (UserInfoUtils.getInstance().isLogin()) {
        ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
      } else {
        if (MmkvUtils.get("LOGIN_OUT", false)) {
          ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
        } else {
          ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
        }
      }
    } else if (v.getId() == R.id.stVipContainer) {
      ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
    } else if (v.getId() == R.id.stToComment) {
      PublicFunction.goComment(getContext());
    } else if (v.getId() == R.id.stUserFeedBack) {
      // Marks the red dot as seen before leaving, so redDotState keeps it hidden until the next
      // version bump.
      MmkvUtils.save(KEY_RED_DOT_CLICKED, true);
      binding.vRedDot.setVisibility(View.GONE);
      JumpActivityUtils.goNormalActivity(getContext(), FeedbackPrevActivity.class);
    } else if (v.getId() == R.id.stClearCache) {
      showCommTipDialog();
    } else if (v.getId() == R.id.stAboutUs) {
      JumpActivityUtils.goAboutUsActivity(getContext());
    } else if (v.getId() == R.id.stContactServer) {
      CustomerServiceActivity.start(getContext());
    } else if (v.getId() == R.id.stAllAgreement) {
      ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
    } else if (v.getId() == R.id.stReportFeedBack) {
      JumpActivityUtils.goNormalActivity(getContext(), ReportFeedbackActivity.class);
    } else if (v.getId() == R.id.stInfoCollectList) {
      PersonInfoCollectionListActivity.start(requireContext());
    } else if (v.getId() == R.id.stThirdSdkList) {
      ThirdManifestActivity.start(requireContext());
    }
  }


  /**
   * Runs on the main thread because initUserInfo writes to views. The five listed codes all
   * trigger the same refresh, and any other code is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void event(EventEntity event) {
    if (event.getCode() == EventBusConstants.REGISTER_SUCCESS) initUserInfo();
    if (event.getCode() == EventBusConstants.LOGIN_SUCCESS) initUserInfo();
    if (event.getCode() == EventBusConstants.LOGIN_OUT) initUserInfo();
    if (event.getCode() == EventBusConstants.DELETE_USER) initUserInfo();
    if (event.getCode() == EventBusConstants.UPDATE_USER_INFO) initUserInfo();
  }

  private void initUserInfo() {
    if (UserInfoUtils.getInstance().isLogin()) {
      // For a logged-in user this reads the name from the stored user info entity, so that entity
      // must be loaded.
      binding.tvUserName.setText(
          UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
    } else {
      if (MmkvUtils.get("LOGIN_OUT", false)) {
        binding.tvUserName.setText("登录/注册");
      } else {
        binding.tvUserName.setText("游客账号");
      }
    }

    //刷新VIP
    if (UserInfoUtils.getInstance().isVip()) {
      binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_02);
      binding.stVipContainer.setBackgroundResource(R.mipmap.user_mine_membershipcard_02);
    } else {
      binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_01);
      binding.stVipContainer.setBackgroundResource(R.mipmap.user_mine_membershipcard_01);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public int getContentViewId() {
    return R.layout.fragment_user_mine;
  }

  /**
   * Holds the open clear-cache dialog, or null when none is shown.
   */
  private CommonTipsDialog commonTipsDialog;

  private void showCommTipDialog() {
    // Closes any earlier dialog first, so at most one is referenced at a time.
    hideCommTipDialog();
    commonTipsDialog = new CommonTipsDialog(getContext(),"你确定要清除缓存吗？");
    commonTipsDialog.setCancelListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideCommTipDialog();
      }
    });
    commonTipsDialog.setConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dismisses the prompt before showing the loading indicator. The result toast appears 1500
        // ms later, posted on the stClearCache view.
        hideCommTipDialog();
        showLoadingDialog();
        //模拟假清理
        binding.stClearCache.postDelayed(new Runnable() {
          @Override
          public void run() {
            hideLoadingDialog();
            ToastUtils.showShort("清理成功");
          }
        }, 1500);
      }
    });
    commonTipsDialog.show();
  }

  private void hideCommTipDialog() {
    // The null check and reset make repeated calls harmless, which lets the cancel, confirm and
    // show paths all call this.
    if (commonTipsDialog != null) {
      commonTipsDialog.dismiss();
      commonTipsDialog = null;
    }
  }
}
