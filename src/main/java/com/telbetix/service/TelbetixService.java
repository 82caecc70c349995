/*
 * Pairs a service bean with a flag marking the fallback default, and keeps its class so the
 * Service and ServiceDescription values can be read; either lookup returns null when the
 * annotation is absent.
 */
package com.telbetix.service;

public class TelbetixService {

	private Object service;
	private boolean isDefault;
	private Class<?> clazz;

	public TelbetixService(Object service, boolean isDefault) {
		this.service = service;
		this.isDefault = isDefault;
		// A null service leaves clazz null, so both name lookups then return null.
		if (service != null) {
			this.clazz = service.getClass();
		}
	}

	/**
	 * Constructor used when service is not managed as bean, i.e. abstract class.
	 */
	public TelbetixService(Class<?> clazz) {
		// Leaves service null and isDefault false; only the class-based lookups are meaningful
		// here.
		this.clazz = clazz;
	}

	public Object getService() {
		return service;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public Class<?> getClazz() {
		return clazz;
	}

	public String getServiceName() {
		if (clazz != null && clazz.getAnnotation(Service.class) != null) {
			return clazz.getAnnotation(Service.class).value();
		} else {
			return null;
		}
	}

	public String getServiceDescription() {
		if (clazz != null && clazz.getAnnotation(ServiceDescription.class) != null) {
			return clazz.getAnnotation(ServiceDescription.class).value();
		} else {
			return null;
		}
	}

}
