/*
 * Declares no methods, so it only serves as a type that other code can implement or check for.
 */
package com.talnora.cn.callback;

public interface OnEfunPayLinstener {

}
