/*
 * Declares an empty class with no fields or methods.
 */
package com.evririo.pptdj.function.headlines.news;

public class HeadlinesNewsPresenter {
}
