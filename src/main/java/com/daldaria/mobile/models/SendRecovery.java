/*
 * Declares an empty type with no fields, methods or constructors of its own.
 */
package com.daldaria.mobile.models;

public class SendRecovery {
}
