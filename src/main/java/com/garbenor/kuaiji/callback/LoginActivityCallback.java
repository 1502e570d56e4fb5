package com.garbenor.kuaiji.callback;

/**
 * The login screen as its fragments hold it (FragmentLoginMain, FragmentLoginCompleteInfo).
 */
public interface LoginActivityCallback {
}
