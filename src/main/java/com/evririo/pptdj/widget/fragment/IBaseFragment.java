/*
 * Empty marker interface; implementers take on no methods or obligations.
 */
package com.evririo.pptdj.widget.fragment;

public interface IBaseFragment {
}
