/*
 * Empty class with no fields or methods, in the app package.
 */
package com.valvatro.intelligentplatform;

public class DataBindingInfo {}
