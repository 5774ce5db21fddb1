/*
 * Single-method callback that receives one result value.
 */
package app.auth;

public interface Callback<T> { void onResult(T arg); }
