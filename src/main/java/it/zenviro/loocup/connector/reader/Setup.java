/*
 * Holds a server form's setup per component. Each SetupKey maps to a list of named SetupEntry
 * objects whose attribute maps carry the settings, alongside raw XML per component, a context,
 * title, type and control. Lookups fall back from the default-named entry (null name) to the first
 * entry with another name, and attribute searches follow the Parent attribute from entry to entry.
 * getAttributes(key, name) appends an empty entry when none matches, so existsAttribute,
 * hasComponent and isMultiSetup can grow the lists.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.SetupKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Represent server form setup associated to server data response
 */
public class Setup implements Serializable {

  private static final long serialVersionUID = 1L;
  
  public static final String DEFAULT_NAME = null;
  public static final String DEFAULT_USER_SETUP_NAME = "**";
  public static final String DEFAULT_TEMP_SETUP_NAME = "§__TMP_SETUP__§";
  public static final String LAYSETUP_SETUP_NAME = "*__LAYSETUP__*";
  public static final String EDIT_SETUP_NAME = "*__EDITMATRIX__*";

  public static final String PARENT = "Parent";

  private String context;

  private Boolean isUsersSetupDisabled;

  private String title;

  // Entry di setup per componente
  private Map<SetupKey, List<SetupEntry>> setupEntriesByComponent;

  // XML del setup per componente
  private Map<SetupKey, String> setupAsXML;

  private String type;

  private String control;
  
  /**
   * True when every entry of every component is null or reports isEmpty; the first non-empty entry
   * ends the scan with false, and a map whose lists are all empty counts as empty.
   */
  private static boolean isEmpty(Map<SetupKey, List<SetupEntry>> attrs) {
    boolean empty = true;
    for (List<SetupEntry> list : attrs.values()) {
      for (SetupEntry s : list) {
        empty = (null == s || s.isEmpty());
        if (!empty)
          return false;
      }
    }
    return empty;
  }
  
  public final SetupEntry getSetupEntryByName(final SetupKey setupKey, final String name) {
    return getSetupEntryByName(getAllSetupEntries(setupKey), name);
  }

  /**
   * Since DEFAULT_NAME is null, the predicate reduces to this: a null-named entry matches a null
   * name, and a named entry matches an equal name. Example: for entries named null and "A", name
   * null selects the first and "B" gives null. findAny returns one of them if several share a
   * name.
   */
  public final static SetupEntry getSetupEntryByName(final List<SetupEntry> list, final String name) {
    return list.stream().filter(e -> { 
            return (e.getName() == null ?
              Setup.DEFAULT_NAME == null :
                e.getName().equals(Setup.DEFAULT_NAME)) &&
                  (name == null ? 
                    Setup.DEFAULT_NAME == null :
                      name.equals(Setup.DEFAULT_NAME))
                      || (e.getName() == null ?
                        Setup.DEFAULT_NAME != null :
                          !e.getName().equals(Setup.DEFAULT_NAME))
                            && e.getName().equals(name);
            })
            .findAny()
            .orElse(null);
  }

  private static String getFirstNotDefaultName(final List<SetupEntry> list) {
      final SetupEntry firstNotDefault = getFirstNotDefault(list);
      return firstNotDefault != null ?
        firstNotDefault.getName() :
          null;
  }
  
  /**
   * Returns the first entry in list order whose name is not null, that is, not the default entry,
   * or null when there is none.
   */
  public final static SetupEntry getFirstNotDefault(final List<SetupEntry> list) {
    return list.stream()
        .filter(s -> Setup.DEFAULT_NAME == null ?
            s.getName() != null :
              !Setup.DEFAULT_NAME.equals(s.getName()))
        .findFirst()
        .orElse(null);
  }

  public Boolean getIsUsersSetupDisabled() {
    return isUsersSetupDisabled;
  }

  public boolean existsAttribute(final SetupKey setupKey, final String attribute) {
    final List<SetupEntry> list = getAllSetupEntries(setupKey);
    // Uses the default entry when it has attributes or the list is empty. Otherwise it searches
    // from the first named entry, whose name is null too when the list holds only an empty default
    // entry, leading back to the default.
    final SetupEntry e = getSetupEntryByName(list, Setup.DEFAULT_NAME);
    if (e != null &&
        !e.isEmpty() ||
          list.isEmpty()) {
      return existsAttribute(setupKey, Setup.DEFAULT_NAME, attribute);
    }
    return existsAttribute(setupKey, getFirstNotDefaultName(list), attribute);
  }

  /**
   * Looks the attribute up in the named entry and, when it is absent, in the entry named by a
   * non-blank Parent attribute, recursively. Example: if entry X has Parent=Y and Y holds Color,
   * existsAttribute(k, "X", "Color") is true.
   */
  public boolean existsAttribute(final SetupKey setupKey, final String setupName, final String attribute) {

    final Map<String, String> attributes = getAttributes(setupKey, setupName);
    if (null != attributes) {

      // Base case
      if (attributes.containsKey(attribute)) {
        return true;
      }

      // Parented case
      if (attributes.containsKey(Setup.PARENT)) {
        final String parent = attributes.get(Setup.PARENT);
        if (parent != null && !parent.trim().isEmpty()) {
          return existsAttribute(setupKey, parent, attribute);
        }
      }
    }

    return false;
  }

  /**
   * Return attribute's map of the first parented setup in hierarchy that contains the [attribute]
   */
  public Map<String, String> getAttributes(final SetupKey id, final String setupName, final String attribute) {

    // A null setupName means the entry chosen by getAttributes(id): the default one, or the first
    // named one when the default has no attributes.
    final Map<String, String> attributes = setupName != null ? getAttributes(id, setupName) : getAttributes(id);

    // Base case
    if (attributes.containsKey(attribute)) {
      return attributes;
    }

    // Parented case
    if (attributes.containsKey(Setup.PARENT)) {
      final String parent = attributes.get(Setup.PARENT);
      if (null != parent && !parent.trim().isEmpty()) {
        return getAttributes(id, parent, attribute);
      }
    }

    return null;
  }

  /**
   * Return the value for the first Setup of the [id] component matching the specified [setupName] where the
   * specified [attribute] exists, going up until parent id defined
   * 
   * @return the first [attribute] value in hierarchy
   */
  public String getAttributeValue(final SetupKey id, final String setupName, final String attribute) {
    // Null both when no entry in the Parent chain has the attribute and when the attribute is
    // mapped to null.
    final Map<String, String> attributes = getAttributes(id, setupName, attribute);
    if (attributes != null && attributes.containsKey(attribute)) {
      return attributes.get(attribute);
    }
    return null;
  }

  public Map<String, String> getAttributes(final SetupKey setupId) {
    // This call itself creates the default entry when it is absent, so the list below is never
    // empty. The fallback is taken only when the default entry has no attributes; if no named
    // entry exists, the null name leads back to the same default map.
    if (getAttributes(setupId, Setup.DEFAULT_NAME).isEmpty()) {
      final List<SetupEntry> allSetupEntries = getAllSetupEntries(setupId);
      if (!allSetupEntries.isEmpty()) {
        return getAttributes(setupId, getFirstNotDefaultName(allSetupEntries));
      }
    }
    return getAttributes(setupId, Setup.DEFAULT_NAME);
  }

  public Map<SetupKey, List<SetupEntry>> getAllSetupEntries() {
    if (null == setupEntriesByComponent)
      setupEntriesByComponent = new HashMap<SetupKey, List<SetupEntry>>();
    return setupEntriesByComponent;
  }

  /**
   * Lazily creates the map and the component's list, so the result is never null and adds made
   * through it go into the setup.
   */
  public List<SetupEntry> getAllSetupEntries(final SetupKey setupId) {
    if (null == setupEntriesByComponent) {
      setupEntriesByComponent = new HashMap<SetupKey, List<SetupEntry>>();
    }
    if (null == setupEntriesByComponent.get(setupId)) {
      setupEntriesByComponent.put(setupId, new ArrayList<SetupEntry>());
    }
    return setupEntriesByComponent.get(setupId);
  }

  /**
   * Return the attributes of the [setupName] entry of the component, creating it if missing
   */
  public Map<String, String> getAttributes(final SetupKey setupKey, final String setupName) {
    if (setupEntriesByComponent == null) {
      setupEntriesByComponent = new HashMap<SetupKey, List<SetupEntry>>();
    }
    if (null == setupEntriesByComponent.get(setupKey)) {
      setupEntriesByComponent.put(setupKey, new ArrayList<SetupEntry>());
    }
    // Appends an empty entry with this name when none matches, then looks it up again so the
    // returned map is the stored entry's own and writes to it change the setup.
    if (null == getSetupEntryByName(setupEntriesByComponent.get(setupKey), setupName)) {
      setupEntriesByComponent.get(setupKey).add(new SetupEntry(setupName));
    }
    return getSetupEntryByName(setupEntriesByComponent.get(setupKey), setupName).getAttributes();
  }

  public String getContext() {
    return context;
  }
  
  public String getTitle() {
    return title;
  }

  public Map<SetupKey, String> getSetupAsXML() {
    if (null == setupAsXML)
      setupAsXML = new HashMap<SetupKey, String>();
    return setupAsXML;
  }

  public String getSetupAsXML(SetupKey key) {
    return getSetupAsXML().get(key);
  }

  /**
   * Null when no entry map has been created or set; otherwise a new list of the current keys in
   * the HashMap's iteration order.
   */
  public List<SetupKey> getSetupKeys() {
    if (setupEntriesByComponent != null) {
      final List<SetupKey> list = new LinkedList<>();
      setupEntriesByComponent.forEach((k, v) -> list.add(k));
      return list;
    }
    return null;
  }

  public boolean hasComponent(final SetupKey setupKey) {
    return !getAllSetupEntries(setupKey).isEmpty();
  }
  
  public boolean hasComponent(final SetupKey setupKey, final String componentName) {
    // Creates an empty entry named componentName when it is absent, so a false result still leaves
    // that entry behind.
    return !getAttributes(setupKey, componentName).isEmpty();
  }

  public boolean isEmpty() {
    return (null == setupEntriesByComponent ||
        setupEntriesByComponent.isEmpty()) || isEmpty(setupEntriesByComponent);
  }
  
  public boolean isMultiSetup(SetupKey key) {
    List<SetupEntry> list = getAllSetupEntries(key);
    if (list != null) {
      // With exactly two entries, the component counts as multi only when the default-named entry
      // has attributes, so an empty default plus one named setup is single. If neither of the two
      // is the default, this call appends an empty default entry and returns false. Other sizes
      // are multi when above one.
      if (list.size() == 2) {
        return !getAttributes(key, Setup.DEFAULT_NAME).isEmpty();
      }
        return list.size() > 1;
    }
    return false;
  }

  public void removeSetupEntry(final SetupKey setupKey, final SetupEntry se) {
    if (null != setupEntriesByComponent.get(setupKey)) {
      setupEntriesByComponent.get(setupKey).remove(se);
    }
  }

  public void setAllSetupEntries(Map<SetupKey, List<SetupEntry>> setupEntriesByComponent) {
    this.setupEntriesByComponent = setupEntriesByComponent;
  }

  /**
   * Merges the entries into the component: attributes of entries with the same name are added, the others appended
   */
  public void setAllSetupEntries(final SetupKey setupKey, List<SetupEntry> entryList) {
    // Entries whose name matches an existing one have their attributes merged, with incoming
    // values overwriting equal keys; the others are appended as the same objects.
    for (SetupEntry s : entryList) {
      SetupEntry existing = getSetupEntryByName(getAllSetupEntries(setupKey), s.getName());
      if (null != existing)
        existing.getAttributes().putAll(s.getAttributes());
      else
        getAllSetupEntries(setupKey).add(s);
    }
  }

  public void setAttributes(Map<String, String> attributes) {
    // Uses the null SetupKey, which the HashMap accepts as a key of its own.
    setAttributes(null, attributes);
  }

  public void setAttributes(SetupKey setupKey, Map<String, String> attributes) {
    // The Name attribute picks the entry, with null meaning the default one, and is itself stored
    // among the attributes. Example: {Name=A, Color=red} merges into entry A, while {Color=red}
    // goes into the default entry.
    final String name = attributes.get("Name");
    final String setupName = name == null ? Setup.DEFAULT_NAME : name;
    getAttributes(setupKey, setupName).putAll(attributes);
  }

  public void setAttributes(SetupKey setupKey, String setupName, Map<String, String> attributes) {
    getAttributes(setupKey, setupName).putAll(attributes);
  }

  public void setContext(String context) {
    this.context = context;
  }

  public void setIsUsersSetupDisabled(Boolean isUsersSetupDisabled) {
    this.isUsersSetupDisabled = isUsersSetupDisabled;
  }
  
  public void setTitle(String title) {
    this.title = title;
  }

  void setSetupAsXML(Map<SetupKey, String> setupAsXML) {
    this.setupAsXML = setupAsXML;
  }

  public void setSetupAsXML(SetupKey key, String xml) {
    getSetupAsXML().put(key, xml);
  }

  @Override
  public String toString() {
    return "{\"context\":\"" + context + "\",\"setupEntriesByComponent\":" + "\"" + setupEntriesByComponent + "\"" + "}";
  }

  public SetupEntry getUsedSetupEntry(SetupKey key) {
    List<SetupEntry> list = getAllSetupEntries(key);
    SetupEntry defaultNameEntry = getSetupEntryByName(list, Setup.DEFAULT_NAME);
    // An empty default entry is skipped in favour of the first named one, which is null when there
    // is none.
    if (defaultNameEntry != null && !defaultNameEntry.isEmpty()) {
      return defaultNameEntry;
    }
    return getFirstNotDefault(list);
  }

  public List<SetupEntry> getAllSetupEntriesNicelyOrdered(SetupKey key) {
    List<SetupEntry> entries = new ArrayList<SetupEntry>();
    SetupEntry entryDefault = null;
    SetupEntry entryUserDefault = null;

    // Example: entries [A, default with attributes, "**", B] give ["**", default, A, B]. An empty
    // default entry is left out, while the "**" entry is kept even when empty.
    for (SetupEntry entry : getAllSetupEntries(key)) {
      if (entry.getName() == null ?
          Setup.DEFAULT_NAME == null :
            entry.getName().equals(Setup.DEFAULT_NAME)) {
        entryDefault = entry;
      } else if (Setup.DEFAULT_USER_SETUP_NAME.equals(entry.getName())) {
        entryUserDefault = entry;
      } else {
        entries.add(entry);
      }
    }
    if (entryDefault != null && !entryDefault.isEmpty()) {
      entries.add(0, entryDefault);
    }
    if (entryUserDefault != null) {
      entries.add(0, entryUserDefault);
    }
    return entries;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getControl() {
    return control;
  }
  
  public void setControl(String control) {
    this.control = control;
  }
  
}
