/*
 * Holds one message read from the XML stream: its text and full text, a numeric level, a type, the
 * two TelbetixObject values, an optional popup, and a Gravity and a Mode. The severity checks
 * isInfo, isWarn and isError use the Gravity when one is set. Otherwise they fall back to bands of
 * livello bounded by the *_TH constants. isRead and canAutoExec depend on the notification flag,
 * and canAutoExec also inspects the children of the attached popup's tree node.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

public class TelbeTixMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Levels from 100 up count as client errors. The *_TH values are the upper bounds of the level
	 * bands: 0..33 is info, 34..66 is warning and 67..99 is error.
	 */
	public static final int CLIENT_ERROR = 100;
	public static final int ERROR_TH = 99;
	public static final int WARN_TH = 66;
	public static final int INFO_TH = 33;

	public enum Gravity {
		INFO("msg-info"),
		WARNING("msg-warn"),
		ERROR("msg-err"),
		QUEST("msg-qst");
		
		final String cssClass;
		
        /**
         * Matches against the constant name, not the CSS class, so "ERROR" gives ERROR while
         * "msg-err", null or any unknown text falls back to INFO.
         */
        public static Gravity fromString(final String gravity) {
            return Arrays.stream(Gravity.values()).filter(v -> v.toString().equals(gravity)).findAny().orElse(INFO);
        }
        
        Gravity(String s) {
        	cssClass = s;
        }

		public String getCssClass() {
			return cssClass;
		}
	}
	
	public enum Mode {
		TN,
		PN,
		TM,
		PM,
		HH,
		TS,
		PS,
		PT,
		TT;
		
        /**
         * Unknown or null text falls back to PM, which displayInDialog treats as a dialog mode.
         */
        public static Mode fromString(final String mode) {
            return Arrays.stream(Mode.values()).filter(v -> v.toString().equals(mode)).findAny().orElse(PM);
        }
	}
	
	
	private boolean read = false;
	private boolean notification;
	private Date timestamp;

	private int livello;
	private String tipo;
	private String message;
	private String fullMessage;
	private String debugInfo;
	
	private UIPopup uipopup;
	private TelbetixObject telbetixObject;
	private TelbetixObject counterObject;
	private boolean debug;
	private Gravity gravity;
	private Mode mode;

	public TelbeTixMessage() {
		setTimestamp(new Date());
	}

	/**
	 * Delegates to the no-arg constructor first so the timestamp is set to creation time.
	 */
	public TelbeTixMessage(int livello, String tipo, String msg, String fullMsg) {
		this();
		this.livello = livello;
		this.tipo = tipo;
		this.message = msg;
		this.fullMessage = fullMsg;
	}
	
	/**
	 * True only for a notification whose popup holds nothing but *ENTER and *DELETE buttons,
	 * compared ignoring case. For example, children *ENTER and *DELETE give 2-2=0 and true, while
	 * one more child gives 1 and false. A popup with no children also yields true.
	 */
	public boolean canAutoExec() {
		if (isNotification() && getUipopup() != null) {
			long standardBtnCount = getButtonCount("*ENTER") + getButtonCount("*DELETE");
			return (getUipopup().getTelbetixTreeNode().getChildCount()-standardBtnCount) <= 0;
		}
		return false;
	}
	
	private long getButtonCount(String btnType) {
		return getUipopup().getTelbetixTreeNode().getChildren().stream()
				.filter(c -> c.getUserObject().getCodice().equalsIgnoreCase(btnType))
				.count();
	}
	
	public boolean displayInDialog() {
		return Mode.TM.equals(mode) || Mode.PM.equals(mode);
	}
   
	public TelbetixObject getCounterObject() {
		return counterObject;
	}

	public String getFullMessage() {
		return fullMessage;
	}

	public int getLivello() {
		return livello;
	}

	public String getMessage() {
		return message;
	}

	public TelbetixObject getTelbetixObject() {
		return telbetixObject;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public String getTipo() {
		return tipo;
	}

	public UIPopup getUipopup() {
		return uipopup;
	}

	public boolean isClientError() {
		return livello >= CLIENT_ERROR;
	}

	public boolean isDebug() {
		return debug;
	}

	/**
	 * A set Gravity decides alone. With no Gravity, livello 67..99 counts as error, so 100 is a
	 * client error but not an error here.
	 */
	public boolean isError() {
		if (getGravity() != null)
			return Gravity.ERROR.equals(getGravity());
		return livello > WARN_TH && livello <= ERROR_TH;
	}

	public boolean isInfo() {
		if (getGravity() != null)
			return Gravity.INFO.equals(getGravity());
		return livello >= 0 && livello <= INFO_TH;
    }

	public boolean isNotification() {
		return notification;
	}

	/**
	 * Unlike the other checks there is no livello fallback, so without a Gravity this is false.
	 */
	public boolean isQuest() {
		return Gravity.QUEST.equals(getGravity());
	}
	
	/**
	 * Notifications are read only when explicitly marked so. Other messages also count as read
	 * when they are info-level.
	 */
	public boolean isRead() {
		if (isNotification())
			return read;

		return read || isInfo();
	}

	public boolean isWarn() {
		if (getGravity() != null)
			return Gravity.WARNING.equals(getGravity());
		return livello > INFO_TH && livello <= WARN_TH;
	}

	public void setCounterObject(TelbetixObject counterObject) {
		this.counterObject = counterObject;		
	}
	
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setFullMessage(String fullMessage) {
		this.fullMessage = fullMessage;
	}

	public void setLivello(int livello) {
		this.livello = livello;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNotification(boolean notification) {
		this.notification = notification;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setTelbetixObject(TelbetixObject telbetixObject) {
		this.telbetixObject = telbetixObject;		
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}


	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setUipopup(UIPopup uipopup) {
		this.uipopup = uipopup;
	}
	
	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	public Gravity getGravity() {
		return gravity;
	}

	public void setGravity(Gravity gravity) {
		this.gravity = gravity;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

}
