/*
 * Provides a fragment base that wraps every screen's content in a shared layout with a title bar.
 * onCreateView inflates that layout, finds the bar's views, asks the subclass for its content view
 * and places it in the content frame, then runs the subclass setup hooks in a fixed order.
 * Subclasses also get title-bar setters, toast and progress-dialog helpers, a Handler slot with
 * message codes, and navigation by class.
 */
package com.zalneno.ecard.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalneno.ecard.R;
import com.zalneno.ecard.interfaces.IBaseTemplate;
import com.zalneno.ecard.toolkit.CustomDialog;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.ToastUtil;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Objects;

public abstract class BaseFragment extends Fragment implements IBaseTemplate {

    /**
     * mMainView is the whole inflated fragment_base tree handed back to the framework; mRootView
     * is the subclass content view nested inside layoutContent.
     */
    public View mMainView, mRootView;
    protected FrameLayout layoutContent;
    protected ImageView ivBack, ivRight;
    protected TextView tvTitle, tvRight;
    protected RelativeLayout layoutTitle;
    protected View viewLine;

    /* 异步消息常量 */
    protected final int MSG_F_0 = 1001, MSG_S_0 = 1002;
    /**
     * Together with the pair above, these codes run from 1001 to 1010 with no repeats, so a
     * message's what value identifies exactly one of them.
     */
    protected final int MSG_F_1 = 1003, MSG_S_1 = 1004;
    protected final int MSG_F_2 = 1005, MSG_S_2 = 1006;
    protected final int MSG_F_3 = 1007, MSG_S_3 = 1008;
    protected final int MSG_F_4 = 1009, MSG_S_4 = 1010;

    /**
     * Not assigned in this class; dealSequence calls setHandler before any other hook so a
     * subclass can create it before its layout and listeners use it.
     */
    protected Handler mHandler;

    protected HttpParams params;

    /**
     * Created by the first showDialog call and then reused for every later message.
     */
    protected ProgressDialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container as parent for layout params but not attached, because the
        // framework attaches the returned view itself.
        mMainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_base, container, false);
        // Must run before the content is added, because it resolves layoutContent, which the next
        // line depends on.
        initBaseMember();
        mRootView = setRootView();
        layoutContent.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hooks run only after the subclass view is in place, so fields bound during setRootView
        // are ready for setLayout and the later steps.
        dealSequence();
        return mMainView;
    }

    /**
     * 设置标题状态栏样式
     */
    protected void setTitleBar() {
        showActionBar();
        layoutTitle.setBackgroundResource(R.color.app_color);
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvRight.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * 绑定视图
     *
     * @param layout 布局资源id
     */
    protected View inflate(int layout) {
        // A null parent gives the root no parent layout params; onCreateView supplies MATCH_PARENT
        // for both sizes when it adds the view.
        View view = LayoutInflater.from(getActivity()).inflate(layout, null);
        // Binds this fragment's annotated fields to views in the new tree, so a subclass calling
        // this from setRootView has its fields set before dealSequence runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化底层控件
     */
    protected void initBaseMember() {
        ivBack = (ImageView) mMainView.findViewById(R.id.iv_back);
        tvTitle = (TextView) mMainView.findViewById(R.id.tv_title);
        ivRight = (ImageView) mMainView.findViewById(R.id.iv_right);
        tvRight = (TextView) mMainView.findViewById(R.id.tv_right);
        viewLine = mMainView.findViewById(R.id.view_line);
        layoutTitle = (RelativeLayout) mMainView.findViewById(R.id.layout_title);
        layoutContent = (FrameLayout) mMainView.findViewById(R.id.layout_content);

        // Back always finishes the host activity; the text and the image on the right share the
        // single rightOnClick callback.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in inflate so they no longer point at views once the hierarchy
        // is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void dealSequence() {
        // Fixed order: handler first, then layout, member setup and finally listeners, which can
        // rely on everything the earlier steps created.
        setHandler();
        setLayout();
        initMember();
        addListener();
    }

    public abstract View setRootView();

    /**
     * 标题栏控件设置
     */
    protected void setTitle(String title) {
        // The null checks let these setters be called before initBaseMember has found the views;
        // such calls are ignored.
        if (null != tvTitle) {
            tvTitle.setText(title);
        }
    }

    protected void setRightText(String text) {
        if (null != tvRight) {
            tvRight.setText(text);
            // Each call also forces the view visible, so setting text or an image is what reveals
            // it.
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage(int resid) {
        if (null != ivRight) {
            ivRight.setImageResource(resid);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    protected void hideActionBar() {
        // No null check: valid only after onCreateView has run initBaseMember, otherwise it throws
        // NullPointerException.
        layoutTitle.setVisibility(View.GONE);
    }

    protected void showActionBar() {
        layoutTitle.setVisibility(View.VISIBLE);
    }

    /**
     * toast提示消息
     */
    protected void showToast(Object msg) {
        // requireNonNull throws NullPointerException when the fragment is not attached, even for a
        // null msg, since that check comes first; a finishing activity gets no toast.
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            if (msg == null) {
                return;
            }
            // Any object is shown through String.valueOf, so an Integer 42 appears as "42".
            ToastUtil.showToast(getActivity(), String.valueOf(msg));
        }
    }


    /**
     * toast提示消息
     */
    protected void showToast(Object msg, int duration) {
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            if (msg == null) {
                return;
            }
            ToastUtil.showToast(getActivity(), String.valueOf(msg), duration);
        }
    }

    /**
     * 进度条
     */
    protected void showDialog(String message) {
        // The first call creates the dialog with the message; later calls reuse it and only swap
        // the text.
        if (null == dialog) {
            dialog = CustomDialog.progressDialog(getActivity(), message);
        } else {
            dialog.setMessage(message);
        }
        // Covers a null result from CustomDialog and avoids calling show on a dialog already on
        // screen.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 隐藏进度条
     */
    protected void dismissDialog() {
        // A no-op when no dialog was ever created or it is already hidden; the instance is kept
        // for the next showDialog.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 页面跳转
     */
    protected void go(Class clazz) {
        GotoUtil.gotoActivity(getActivity(), clazz);
    }

}
