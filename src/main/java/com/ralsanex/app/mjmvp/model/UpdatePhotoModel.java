/*
 * Implements the photo-update model from UpdatePhotoContract, whose single method takes a File and
 * is typed to return a BaseResult Observable.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjmvp.contract.UpdatePhotoContract;
import com.ralsanex.app.mjui.bean.BaseResult;

import java.io.File;

import rx.Observable;

public class UpdatePhotoModel implements UpdatePhotoContract.Model {


    @Override
    public Observable<BaseResult> updatephotoRequest(File file) {
        return null;
    }
}
