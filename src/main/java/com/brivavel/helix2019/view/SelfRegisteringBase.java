/*
 * Registers each subclass instance with the given registrar during construction, before the
 * subclass constructor body runs.
 */
package com.brivavel.helix2019.view;

import com.brivavel.helix2019.presenter.base.Registrar;

public abstract class SelfRegisteringBase<T> {
    public SelfRegisteringBase(Registrar<T> systemRegistrar) {
        systemRegistrar.register((T) this);
    }
}
