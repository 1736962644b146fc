/*
 * Declares the feedback callbacks a view offers: toasts, error notices and closing.
 */
package com.dravitor.exercisefitboss.base;

public interface IBaseView {
    void showToast(int resId);

    void showToast(String tip);

    void showNetError();

    void showParseError();

    void close();
}
