/*
 * Login modes with no explicit codes, so only name or ordinal tells them apart.
 */
package com.evririo.pptdj.menum;

public enum ELoginType {
    E_NONE,
    E_THIRD,
    E_ACCOUNT,
    E_AUTO,
    E_VISTOR;
}
