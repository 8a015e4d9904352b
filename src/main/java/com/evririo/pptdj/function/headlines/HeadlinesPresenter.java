/*
 * Declares an empty class with no fields or methods.
 */
package com.evririo.pptdj.function.headlines;

public class HeadlinesPresenter {
}
