// Stands in for the KS3 SDK's Ks3Error.
package com.ksyun.ks3.exception;

/**
 * Why an upload failed. The app reads only the reply's body, handed beside it to onTaskFailure, so
 * this holds nothing.
 */
public class Ks3Error {
}
