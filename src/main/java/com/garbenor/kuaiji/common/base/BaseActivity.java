/*
 * Gives screens a fixed onCreate order: layout, ButterKnife binding, presenter, RxBus
 * registration, initData, then initView. onDestroy undoes the registration, the presenter
 * attachment and the binding. The presenter class is found by reflection from the generic type
 * argument, so a subclass declaring a presenter type gets a new one through that class's
 * no-argument constructor. createPresenter is shared with BaseFragment.
 */
package com.garbenor.kuaiji.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.common.rxbus2.RxBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout from onBindLayout(), binds the views, creates the
 * presenter from the type argument when useMVP() and attaches this screen as its view, registers
 * with RxBus, then runs initData() and initView().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    /**
     * The same object as this, kept for subclasses.
     */
    protected Context mContext;
    private Unbinder unbinder;

    public abstract int onBindLayout();

    public abstract void initView();

    /**
     * Runs before initView, so data prepared here is there when the views are filled.
     */
    public void initData() {
    }

    /**
     * Subclasses without a presenter return false, which also skips the reflective lookup.
     */
    protected boolean useMVP() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(onBindLayout());
        // Binding follows setContentView because the views must already be in the content view to
        // be found.
        unbinder = ButterKnife.bind(this);
        if (useMVP()) {
            mPresenter = createPresenter(getClass());
            // The view is attached only if the screen implements IView; otherwise the presenter
            // exists without a view.
            if (mPresenter != null && this instanceof IView) {
                mPresenter.attachView((IView) this);
            }
        }
        // Registered before initData and initView so events they trigger can already reach this
        // screen.
        RxBus.get().register(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The presenter named by the first type argument of the nearest generic superclass, or null
     * for a screen that extends this class raw.
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> clazz) {
        // Walks up from the runtime class and stops at the first parameterised superclass.
        // Example: a screen extending BaseActivity of LoginPresenter stops at once and builds a
        // LoginPresenter; a chain with no parameterised superclass ends with null.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable or other non-class argument ends the search with null rather
                // than looking further up.
                if (arg instanceof Class) {
                    try {
                        return ((Class<P>) arg).newInstance();
                    } catch (Exception e) {
                        // Reflection failures, such as a presenter without an accessible
                        // no-argument constructor, are rethrown so that creating the screen fails.
                        throw new IllegalStateException("cannot create presenter " + arg, e);
                    }
                }
                return null;
            }
        }
        return null;
    }
}
