/*
 * Gives every presenter a model built by reflection and a view reference that the host sets and
 * clears.
 */
package com.garbenor.kuaiji.common.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every presenter. It creates its model from its first type argument, and holds the view
 * between attachView and detachView; both fields are null afterwards, so callbacks that arrive
 * later check them first.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // getGenericSuperclass sees only the direct parent, so index 0 is the model type when
            // the subclass extends BasePresenter<SomeModel, SomeView> directly; if the argument is
            // a type variable, mModel stays null.
            Type model = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (model instanceof Class) {
                try {
                    mModel = ((Class<M>) model).newInstance();
                } catch (Exception e) {
                    // Wraps any failure, such as a model without a public no-arg constructor, so
                    // the presenter's construction fails at once.
                    throw new IllegalStateException("cannot create model " + model, e);
                }
            }
        }
    }

    public void attachView(V view) {
        mRootView = view;
    }

    public void detachView() {
        mRootView = null;
        mModel = null;
    }
}
