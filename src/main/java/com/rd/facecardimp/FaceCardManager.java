/*
 * Process-wide holder of one card scanner and one face scanner, picked by vendor and created by
 * class name through reflection. initOperators must run before any scan or result call; those
 * methods only forward to the loaded scanner and throw a checked Exception while it is null. Every
 * caller of getInstance shares the two fields, so a later init with another vendor keeps an
 * existing scanner, except under BOTH when one of the two is missing.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.FileSaver;
import unnamed.ScanSide;
import unnamed.ScanType;
import unnamed.ScanVendor;

public class FaceCardManager {

	private CardScanner cardOperator;

	private FaceScanner faceOperator;

	private FaceCardManager() {
	}

	//使用静态内部类来实现单例
	public static class FaceCardManagerHolder {
		/**
		 * Created on first access to the holder class, which the JVM initializes lazily and only
		 * once, even across threads.
		 */
		static FaceCardManager instance = new FaceCardManager();
	}

	public void initOperators(Context context, ScanType type, ScanVendor vendor, String appKey) {
        // The root is set before any scanner is created; cardPath and facePath read it only when
        // their interface is first initialized, so an earlier read keeps the old root.
        FileSaver.rootDir.set(appKey);
		switch (type) {
			case CARD:
                // An existing card scanner is kept even if vendor now names another one.
                if (cardOperator == null) {
                    try {
                        // A vendor other than the two handled leaves the field null, so scanCard
                        // keeps throwing.
                        switch (vendor) {
                            case LINK_FACE:
                                // The field is assigned only after newInstance succeeds, so a
                                // class that fails to load leaves it null.
                                cardOperator = (CardScanner) Class.forName("com.welvarex.CardOperate").newInstance();
                                cardOperator.init(context);
                                break;
                            case FACE_PLUS:
                                cardOperator = (CardScanner) Class.forName("com.megvii.idcardlib.CardOperate").newInstance();
                                cardOperator.init(context);
                                break;
                            default:
                                break;
                        }
                    } catch (ClassNotFoundException e) {
                        // Failures are only printed; the field stays null and the caller meets the
                        // problem later as the exception from scanCard or onCardActivityResult.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
				break;
			case FACE:
                // An existing face scanner is kept even if vendor now names another one.
                if (faceOperator == null) {
                    try {
                        switch (vendor) {
                            case LINK_FACE:
                                faceOperator = (FaceScanner) Class.forName("com.welvarex.liveness.FaceOperate").newInstance();
                                faceOperator.init(context);
                                break;
                            case FACE_PLUS:
                                faceOperator = (FaceScanner) Class.forName("com.megvii.livenesslib.FaceOperate").newInstance();
                                faceOperator.init(context);
                                break;
                            default:
                                break;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
				break;
			case BOTH:
                // Runs when either scanner is missing and then replaces both, including one that
                // was already loaded.
                if (!(cardOperator != null && faceOperator != null)) {
                    try {
                        switch (vendor) {
                            case LINK_FACE:
                                cardOperator = (CardScanner) Class.forName("com.welvarex.CardOperate").newInstance();
                                cardOperator.init(context);
                                // If the face class fails to load here, the card scanner just
                                // assigned is kept and faceOperator keeps its previous value.
                                faceOperator = (FaceScanner) Class.forName("com.welvarex.liveness.FaceOperate").newInstance();
                                faceOperator.init(context);
                                break;
                            case FACE_PLUS:
                                cardOperator = (CardScanner) Class.forName("com.megvii.idcardlib.CardOperate").newInstance();
                                cardOperator.init(context);
                                faceOperator = (FaceScanner) Class.forName("com.megvii.livenesslib.FaceOperate").newInstance();
                                faceOperator.init(context);
                                break;
                            default:
                                break;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
				break;
			default:
				break;
		}
	}

	public static FaceCardManager getInstance() {
		return FaceCardManagerHolder.instance;
	}

	//开始身份证扫描
	public void scanCard(Activity activity, ScanSide side) throws Exception {
		// Throws with a message asking for the card scanner to be initialized; initOperators with
		// CARD or BOTH loads it.
		if (cardOperator != null) {
			cardOperator.scanCard(activity, side);
		} else {
			throw new Exception("请初始化身份证扫描控件");
		}
	}

	//开始人脸扫描
	public void scanFace(Activity activity) throws Exception {
		if (faceOperator != null) {
			faceOperator.scanFace(activity);
		} else {
			throw new Exception("请初始化人脸扫描控件");
		}
	}

	/**
	 * resultCode is passed through unchanged to the scanner.
	 */
	public void onCardActivityResult(Activity activity, int resultCode, int requestCode, Intent data, CardCallback callback) throws Exception {
		// requestCode and resultCode are forwarded in this method's own parameter order, which
		// callers must match.
		if (cardOperator != null) {
			cardOperator.onActivityResult(activity, resultCode, requestCode, data, callback);
		} else {
			throw new Exception("请初始化身份证扫描控件");
		}
	}

	public void onFaceActivityResult(Activity activity, int resultCode, int requestCode, Intent data, FaceCallback callback) throws Exception {
		// Same guard as scanFace: the face scanner must have been loaded by initOperators with
		// FACE or BOTH.
		if (faceOperator != null) {
			faceOperator.onActivityResult(activity, resultCode, requestCode, data, callback);
		} else {
			throw new Exception("请初始化人脸扫描控件");
		}
	}

}
