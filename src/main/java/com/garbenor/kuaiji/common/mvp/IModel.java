package com.garbenor.kuaiji.common.mvp;

/**
 * Marker of a contract's model side. Models have a public no-arg constructor: BasePresenter
 * creates them.
 */
public interface IModel {
}
