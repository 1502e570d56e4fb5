package com.garbenor.kuaiji.common.mvp;

/**
 * Marker of a contract's view side.
 */
public interface IView {
}
