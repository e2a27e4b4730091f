/*
 * Declares one shared throwable that has no message or cause.
 */
package com.evsanix.gamelauncher

/**
 * As an object, every throw reuses one instance, whose stack trace is recorded once when it is
 * first initialized.
 */
object LovushkaDjokeraException : Throwable()
