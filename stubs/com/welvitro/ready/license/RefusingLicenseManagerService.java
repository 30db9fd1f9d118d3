// Stand-in for the licence server: it grants nothing.
package com.welvitro.ready.license;

import com.welvitro.ready.license.api.*;

public class RefusingLicenseManagerService implements LicenseManagerService {
    @Override
    public boolean isDataDrivenTestingLicensed() {
        return false;
    }
}
