/*
 * Single-method contract for a component that performs its work when executed.
 */
package com.valvatro.minisolibrary.component;

public interface IBaseComponent {
    void execute();
}
