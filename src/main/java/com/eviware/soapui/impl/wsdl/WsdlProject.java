/*
 * Project node of the model, held by a workspace, with interfaces and test suites kept in two
 * separate lists and a set of flags and settings exposed through Lombok getters and setters.
 * addTestSuite creates each suite with this project as parent, while interfaces reach the project
 * through the list getter. getChildren builds a fresh combined list each time, so changes made to
 * that result never reach the project.
 */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.*;
import com.eviware.soapui.impl.support.*;
import com.eviware.soapui.impl.support.loadsave.*;
import com.eviware.soapui.model.*;
import com.eviware.soapui.model.project.*;
import com.eviware.soapui.model.settings.*;
import com.eviware.soapui.model.support.*;

import java.util.*;

import lombok.*;

@Getter
@Setter
public class WsdlProject extends AbstractModelItem implements Project {
    public enum EncryptionMode {
        NOT_ENCRYPTED, AES_128, AES_256
    }

    /**
     * In-memory settings: a key that was never stored returns the caller's default.
     */
    private final Settings settings = new Settings.MapSettings();
    private final List<AbstractInterface> interfaceList = new ArrayList<>();
    private final List<WsdlTestSuite> testSuiteList = new ArrayList<>();
    /**
     * Starts open; the Lombok getter isOpen satisfies Project.
     */
    private boolean open = true;
    private boolean disabled;
    private String path;
    private String resourceRoot;
    private boolean cacheDefinitions = true;
    private String shadowPassword;
    private EncryptionMode encryptionMode = EncryptionMode.NOT_ENCRYPTED;
    private boolean composite;
    private CompositeProjectFormat compositeProjectFormat = CompositeProjectFormat.XML;
    private String defaultScriptLanguage;
    private String scriptLibrary;
    private boolean disableCarriageReturnEscaping;
    private boolean savePropertyValues = true;

    public WsdlProject(WorkspaceImpl workspace, String name) {
        super(workspace, name);
    }

    public WsdlTestSuite addTestSuite(String name) {
        return add(testSuiteList, new WsdlTestSuite(this, name));
    }

    @Override
    public List<ModelItem> getChildren() {
        // Copy with every interface first, then every test suite, each in insertion order.
        List<ModelItem> children = new ArrayList<>(interfaceList);
        children.addAll(testSuiteList);
        return children;
    }

    // Projects live in memory, so their properties are never stored encrypted.
    public boolean isPropertiesSuccessfullyDecrypted() {
        return true;
    }
}
