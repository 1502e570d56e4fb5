/*
 * Mirrors BaseActivity for fragments, but tied to the view lifecycle: everything is set up in
 * onCreateView and torn down in onDestroyView. A fragment whose view is destroyed and rebuilt
 * therefore registers with RxBus again, gets a new presenter and runs initData and initView again
 * each time.
 */
package com.garbenor.kuaiji.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.common.rxbus2.RxBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates onBindLayout() as mRootView, binds the views, creates the presenter
 * like BaseActivity, registers with RxBus, then runs initData() and initView().
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected View mRootView;
    private Unbinder unbinder;

    public abstract int onBindLayout();

    public abstract void initView();

    public void initData() {
    }

    protected boolean useMVP() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(onBindLayout(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        if (useMVP()) {
            // The same type-argument lookup as for screens, starting at this fragment's runtime
            // class.
            mPresenter = BaseActivity.createPresenter(getClass());
            if (mPresenter != null && this instanceof IView) {
                mPresenter.attachView((IView) this);
            }
        }
        // Registered before initData and initView so events they trigger can reach this page.
        RxBus.get().register(this);
        initData();
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, so a fragment that is kept alive without a view
        // gets no RxBus events.
        RxBus.get().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
