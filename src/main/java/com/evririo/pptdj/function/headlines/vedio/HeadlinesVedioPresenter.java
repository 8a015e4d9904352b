package com.evririo.pptdj.function.headlines.vedio;

/**
 * Declares no members; the video fragment loads its own data directly.
 */
public class HeadlinesVedioPresenter {
}
