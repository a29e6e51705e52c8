/*
 * Empty model implementing MvpContract.Model that adds no request methods.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjmvp.contract.MvpContract;

public class MvpModel implements MvpContract.Model {

}
