package com.brivavel.helix2019.presenter.base;

/**
 * Takes a view as it is constructed.
 */
public interface Registrar<T> {
    void register(T view);
}
