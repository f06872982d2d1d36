package app.language;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The language sent to the server and filled into the {lang} placeholder of the content URLs.
 * A Java class, so callers may read it as languageManager.currentLanguage or with any of the
 * getters below; all of them give the same language id (default "it-IT", the one the config
 * lists in SUPPORTED_LANGUAGES).
 */
@Singleton
public class LanguageManager {

    public static final String DEFAULT_LANGUAGE = "it-IT";

    private volatile String currentLanguage = DEFAULT_LANGUAGE;

    @Inject
    public LanguageManager() {
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * A null or blank id falls back to the default language.
     */
    public void setCurrentLanguage(String language) {
        currentLanguage = (language == null || language.trim().isEmpty()) ? DEFAULT_LANGUAGE : language;
    }

    public String getLanguage() {
        return currentLanguage;
    }

    public String getLanguageCode() {
        return currentLanguage;
    }

    public String getLanguageKey() {
        return currentLanguage;
    }

    public String getLanguageId() {
        return currentLanguage;
    }
}
