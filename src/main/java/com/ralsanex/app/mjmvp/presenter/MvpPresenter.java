/*
 * Adds nothing beyond what MvpContract.Presenter already provides.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.MvpContract;

public class MvpPresenter extends MvpContract.Presenter {
}
