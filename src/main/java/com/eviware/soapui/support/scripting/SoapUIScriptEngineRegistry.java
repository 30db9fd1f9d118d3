/*
 * Lists the language names of every script engine the default ScriptEngineManager discovers, with
 * duplicates removed so a language served by two engines appears once.
 */
package com.eviware.soapui.support.scripting;

import javax.script.*;

public class SoapUIScriptEngineRegistry {
    public static String[] getAvailableEngineIds() {
        return new ScriptEngineManager().getEngineFactories().stream()
                .map(ScriptEngineFactory::getLanguageName).distinct().toArray(String[]::new);
    }
}
