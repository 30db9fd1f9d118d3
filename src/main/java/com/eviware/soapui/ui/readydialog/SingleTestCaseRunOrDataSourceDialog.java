/*
 * The same run dialog as its parent, except that modality comes from the caller, so passing false
 * leaves the rest of the application usable while it is open.
 */
package com.eviware.soapui.ui.readydialog;

import com.eviware.soapui.impl.wsdl.*;
import com.welvitro.ready.license.api.*;

public class SingleTestCaseRunOrDataSourceDialog extends MultipleTestCaseRunOrDataSourceDialog {
    public SingleTestCaseRunOrDataSourceDialog(WsdlTestSuite suite, LicenseManagerService licenseManagerService, boolean modal) {
        super(suite, licenseManagerService);
        setModal(modal);
    }
}
