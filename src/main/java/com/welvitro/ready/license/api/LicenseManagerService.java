/*
 * Answers whether data-driven testing is licensed; the run dialogs treat a missing service as
 * unlicensed.
 */
package com.welvitro.ready.license.api;

public interface LicenseManagerService {
    boolean isDataDrivenTestingLicensed();
}
