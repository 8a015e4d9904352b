/*
 * Declares an empty presenter interface for the main screen, with no members.
 */
package com.evririo.pptdj.function.main;

public interface IMainActivityPresenter
{
}
