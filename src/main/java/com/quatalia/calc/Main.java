/*
 * Runs a calculator screen. Digit keys build the number shown in the result view, operator keys
 * fold it into a running BigDecimal total, function keys transform that total, and memory keys
 * keep a second stored value. The displayed text is the working input, and getDecimalFromTextView
 * parses it with group commas removed whenever a key needs a number. The flags
 * willInputNextNumber, haveComputed and computStarted coordinate the handlers: operator, function
 * and memory keys make the next digit start a fresh entry, and a pending operator is applied only
 * if a new number was typed since. Results are formatted with trailing zeros trimmed.
 */
package com.quatalia.calc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;

import util.CString;

public class Main extends Activity {

	/**
	 * Static, so the running total and the memory value below are shared by every instance of this
	 * activity and outlive its recreation within the process, while the instance fields reset.
	 */
	private static BigDecimal resultNumber = BigDecimal.ZERO;
	private static BigDecimal memoryNumber = BigDecimal.ZERO;

	private TextView resultText = null;
	private TextView statusText = null;
	
	/**
	 * Holds the pending operator's resource label; it is empty when no operator is pending and is
	 * also emptied after equals.
	 */
	private String computString = "";
	/**
	 * Set after an operator, function or memory key so that the next digit blanks the display
	 * instead of appending.
	 */
	private boolean willInputNextNumber = false;
	/**
	 * True while no new number has been typed since the last operator was applied, so consecutive
	 * operator presses do not apply it twice.
	 */
	private boolean haveComputed = true;
	private boolean numberGrouped = false;
	/**
	 * Once a result has been computed, an operator key no longer reloads the total from the
	 * display.
	 */
	private boolean computStarted = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		resultText = findViewById(R.id.resultText);
		statusText = findViewById(R.id.statusText);
		
		if (resultText != null) {
			
			// clear() writes to resultText, so it can only run after the null check above.
			clear();
			
			Button useButton;
			
			// number key
			int[] numButtonIDs = new int[] {
			R.id.bt0, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4,
			R.id.bt5, R.id.bt6, R.id.bt7, R.id.bt8, R.id.bt9,
			R.id.bt_dot, R.id.bt_pos_neg
			};
			
			for (int i = 0; i < numButtonIDs.length; i++) {
				
				useButton = findViewById(numButtonIDs[i]);

				// The tag scheme relies on array order: indexes 0–9 carry the digit itself, 10 is
				// the dot and 11 is the sign toggle.
				if (i < 10) {
					useButton.setTag(i);
				} else {
					if (i == 10) {
						useButton.setTag(".");
					}
					if (i == 11) {
						useButton.setTag("-");
					}
				}
				
				useButton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						String viewTag=v.getTag().toString();
						
						// This is the first key after an operator or result. If no operator is
						// pending, as after equals, a full clear starts a new calculation so the
						// old total is not carried over.
						if (willInputNextNumber) {
							resultText.setText("");
							willInputNextNumber = false;
							haveComputed = false;

							if (computString.length() == 0) {
								clear();
							}
						}
						
						String currVal = getResultText();
						BigDecimal currNumber = getDecimalFromTextView();

						// Keys are ignored once the entry exceeds sixteen integer digits in
						// magnitude.
						if (currNumber.compareTo(new BigDecimal("9999999999999999")) <= 0 &&
								currNumber.compareTo(new BigDecimal("-9999999999999999")) >= 0	) {
							String newVal = currVal;
							if (viewTag.equals(".")) {
								// The dot is added only if CString.isFloatNumber still accepts the
								// text with it, which blocks a second dot.
								if (CString.isFloatNumber (currVal + ".")) {
									newVal = currVal + ".";
								}
							} else {
								// Sign toggle: an empty display becomes "-", and otherwise the
								// prefix is added or removed, e.g. "12" -> "-12" -> "12".
								if (viewTag.equals("-")) {
									if (currVal.length() == 0) {
										newVal = "-";
									} else if (!currVal.startsWith("-")){
										newVal = "-" + currVal;
									} else {
										newVal = currVal.replace("-", "");
									}
								} else {
									// The limits allow 16 characters without a dot and 19 with
									// one, e.g. "123" plus 4 gives "1234".
									if (!currVal.startsWith("0")) {
										if (!currVal.startsWith("-")) {
											if (currVal.indexOf(".") > 0) {
												if (currVal.length() < 19) {
													newVal = currVal + viewTag;
												}
											} else {
												if (currVal.length() < 16) {
													newVal = currVal + viewTag;
												}
											}
										} else {
											// After "-0", a digit is accepted only once a dot
											// follows, so "-0" plus 7 stays "-0".
											if (!currVal.startsWith("-0")) {
												newVal = currVal + viewTag;
											} else {
												if (currVal.startsWith("-0.")) {
													newVal = currVal + viewTag;
												}
											}
										}
									} else {
										// A lone leading zero is replaced by the digit ("0" plus 7
										// gives "7"), while "0.5" plus 1 gives "0.51".
										if (currVal.indexOf(".") > 0) {
											if (currVal.length() < 19) {
												newVal = currVal + viewTag;
											}
										} else {
											newVal = viewTag;
										}
									}
								}
							}
							setResultText(newVal);
						}
					}
				});
			}

			// AC 按钮
			useButton = findViewById(R.id.bt_ac);
			useButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					clear();
				}
			});
			
			// BC 按钮
			useButton = findViewById(R.id.bt_bc);
			useButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					// Backspace edits only an entry being typed, not a shown result. Because the
					// text is set directly from the comma-stripped value, "1,234" becomes "123"
					// without grouping.
					if (!willInputNextNumber) {
						String currVal = getResultText();

						if (currVal.length() > 0) {
							resultText.setText(currVal.substring(0, currVal.length()-1));
						}
					}
				}
			});
			
			// 分组按钮
			useButton = findViewById(R.id.bt_group);
			useButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// Redraws the current entry so that the commas appear or disappear at once.
					numberGrouped = !numberGrouped;
					setResultText(getResultText());
				}
			});
			
			// 运算键
			int[] computButtonIDs = new int[] {
					R.id.bt_plus, R.id.bt_minus, R.id.bt_product, R.id.bt_divisor, R.id.bt_equal
			};
			// Operators are identified by these localized strings, and computString is compared
			// against the same rString values below.
			String[] computTags = new String[] {
					rString(R.string.p_plus), rString(R.string.p_minus), rString(R.string.p_multiply),
					rString(R.string.p_divide),rString(R.string.p_equal)
			};	
			
			for (int i = 0; i < computButtonIDs.length; i++) {
				
				useButton = findViewById(computButtonIDs[i]);
				useButton.setTag(computTags[i]);
				
				useButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String viewTag = v.getTag().toString();
						
						BigDecimal currNumber = getDecimalFromTextView();
						willInputNextNumber = true; 
						
						// Example: 5 + 3 +. The first + stores 5 as the total, typing 3 clears
						// haveComputed, and the second + computes 8.
						if (!CString.isNull (computString) && !haveComputed) {
							if (CString.equals (computString, rString(R.string.p_plus))) {
								// add
								resultNumber = resultNumber.add(currNumber, MathContext.DECIMAL128);
							} else if (CString.equals (computString, rString(R.string.p_minus))) {
								// subtract 
								resultNumber = resultNumber.subtract(currNumber, MathContext.DECIMAL128);
							} else if (CString.equals (computString, rString(R.string.p_multiply))) {
								// multiply 
								resultNumber = resultNumber.multiply(currNumber, MathContext.DECIMAL128);
							} else if (CString.equals (computString, rString(R.string.p_divide))) {
								// divide
								if (currNumber.compareTo(BigDecimal.ZERO) != 0)
									resultNumber = resultNumber.divide(currNumber, MathContext.DECIMAL128);			
							}
	
							// Dividing by zero leaves the total unchanged, and that total is
							// shown.
							setComputedResult ();
							haveComputed = true;
							computStarted = true;
						} else {
							// The first operator captures the display as the starting total. After
							// that, pressing operators in a row only switches the pending
							// operator.
							if (!computStarted) {
								resultNumber = currNumber;
							}
						}
	
						computString = viewTag;
						setStatusText(viewTag);
							
						// Equals appears in the status line but leaves nothing pending, so the
						// next digit triggers the full clear.
						if (CString.equals (computString, rString(R.string.p_equal))) {
							computString = "";
						}
					}
				});
			}
			
			// 开方、平方、倒数、百分比按钮
			int[] functionButtonIDs = new int[] {
					R.id.bt_sqrt, R.id.bt_square, R.id.bt_inverse, R.id.bt_percent
			};
			String[] functionTags = new String[] {
					rString (R.string.sqrt), rString (R.string.square),
					rString (R.string.inverse),  rString (R.string.percent)
			};	
			
			for (int i = 0; i < functionButtonIDs.length; i++) {
				
				useButton = findViewById(functionButtonIDs[i]);
				useButton.setTag(functionTags[i]);
				
				useButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String viewTag = v.getTag().toString();

						// A zero total, as on a fresh start, means the function acts on the
						// displayed entry instead.
						if (resultNumber.compareTo(BigDecimal.ZERO) == 0) {
							resultNumber = getDecimalFromTextView();
						}

						if (CString.equals (viewTag, rString (R.string.sqrt))) {
							// A negative input yields 0.
							if (resultNumber.compareTo(BigDecimal.ZERO) >= 0) {
								resultNumber = decimalSqrt (resultNumber);
							} else {
								resultNumber = BigDecimal.ZERO;
							}
						} else if (CString.equals (viewTag, rString (R.string.square))) {
							resultNumber = resultNumber.multiply(resultNumber, MathContext.DECIMAL128);
							// A product equal to one, such as 1.00, is replaced by the plain
							// constant.
							if (resultNumber.compareTo(BigDecimal.ONE) == 0) {
								resultNumber = BigDecimal.ONE;
							}
						} else if (CString.equals (viewTag, rString (R.string.inverse))) {
							// The inverse of zero leaves the total at 0.
							if (resultNumber.compareTo(BigDecimal.ZERO) != 0) {
								resultNumber = BigDecimal.ONE.divide(resultNumber, MathContext.DECIMAL128);
							}	
						} else if (CString.equals (viewTag, rString (R.string.percent))) {
							// 百分
							resultNumber = resultNumber.divide(new BigDecimal("100.0"), MathContext.DECIMAL128);
						}
						
						computStarted = true;
						setComputedResult ();
						willInputNextNumber = true;
					}
				});
			}
			
			// 记忆键
			int[] memoryButtonIDs = new int[] {
					R.id.bt_m_clear, R.id.bt_m_plus, R.id.bt_m_minus, R.id.bt_m_result
			};
			String[] memoryTags = new String[] {
					rString(R.string.p_m_clear), rString(R.string.p_m_plus), rString(R.string.p_m_minus),
					rString(R.string.p_m_result)
			};	
			
			for (int i = 0; i < memoryButtonIDs.length; i++) {
				
				useButton = findViewById(memoryButtonIDs[i]);
				useButton.setTag(memoryTags[i]);
				
				useButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String viewTag = v.getTag().toString();
						
						// With no pending operator, or a zero total, the memory keys use the
						// displayed value.
						if (resultNumber.compareTo(BigDecimal.ZERO) == 0 || computString.length() == 0) {
							resultNumber = getDecimalFromTextView();
						}

						if (CString.equals (viewTag, rString(R.string.p_m_clear))) {
							// 清除记忆数
							memoryNumber = BigDecimal.ZERO;
							// A blank tag clears the status line after memory clear.
							viewTag = "";
						} else if (CString.equals (viewTag, rString(R.string.p_m_plus))) {
							// 将结果加入
							memoryNumber = memoryNumber.add(resultNumber, MathContext.DECIMAL128);
						} else if (CString.equals (viewTag, rString(R.string.p_m_minus))) {
							// 将结果减去
							memoryNumber = memoryNumber.subtract(resultNumber, MathContext.DECIMAL128);
						} else if (CString.equals (viewTag, rString(R.string.p_m_result))) { 
							// 显示记忆数
							resultNumber = memoryNumber.add(BigDecimal.ZERO, MathContext.DECIMAL128);
							// Only memory recall changes the display; the other memory keys leave
							// it as it is.
							setComputedResult ();
						}
						willInputNextNumber = true; 

						setStatusText(viewTag);
					}
				});
			}
			

		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Both items share the item id Menu.FIRST+3 and differ only in order, which is why
		// selection switches on getOrder.
		menu.add(Menu.FIRST, Menu.FIRST+3, Menu.FIRST, R.string.opm_about);
		menu.add(Menu.FIRST, Menu.FIRST+3, Menu.FIRST+1, R.string.opm_exit);

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    switch (item.getOrder()) 
	    {
	     
	     case Menu.FIRST: //關於
	    	 Intent intent = new Intent();
	         // The About activity receives a "Title" extra.
	         intent.putExtra("Title", "SS");
	         intent.setClass(Main.this, About.class);
	         startActivity(intent);
	      break;
	     case Menu.FIRST+1: //離開
	      	finish();
	      break;
	    }

	    return true ;
	}

	/**
	 * Resets the calculation only; memoryNumber, numberGrouped and the status line are left
	 * unchanged.
	 */
	private void clear () {
		resultText.setText("");
		computString = "";
		haveComputed = true;
		computStarted = false;
		willInputNextNumber = false;
		resultNumber = BigDecimal.ZERO;
	}

	private String rString(int id) {
		return getResources().getString(id);
	}
	
	private void setComputedResult () {
		if (resultNumber.compareTo(new BigDecimal("9999999999999999")) < 0 &&
			resultNumber.compareTo(new BigDecimal("-9999999999999999")) > 0	) {
			
			 // The value is formatted with 16 fraction digits and trailing zeros are then
			 // stripped. For example, 2.5 gives "2.5000000000000000" and then "2.5", and 3 gives
			 // "3." because the dot ends the loop, so 10 stays "10.".
			 DecimalFormat df=new DecimalFormat("0.0000000000000000");

			 if (numberGrouped) {
				 df=new DecimalFormat("###,###.0000000000000000");
			 }
			 String result = df.format(resultNumber);
			 while (true) {
				 if (result.endsWith ("0")) {
					 result = result.substring(0, result.length()-1);
				 } else {
					 // The grouped pattern has no forced integer digit: 0.5 formats as ".5" and is
					 // fixed to "0.5", and -0.5 becomes "-0.5".
					 if (result.startsWith(".")) {
						 result = "0" + result;
					 }
					 if (result.startsWith("-.")) {
						 result = result.replace("-.", "-0.");
					 }
					 break;
				 }
			 }
			 resultText.setText(result);
			 
		} else {
			// An out-of-range total shows "0", but resultNumber keeps its value.
			resultText.setText("0");
		}
	}
	
	private void setResultText (String value) {
		String result = value;
		if (numberGrouped) {
			// Only the integer part is grouped and the typed fraction is kept as is, e.g. "1234.5"
			// shows as "1,234.5", "12." as "12." and a lone "-" as "-".
			String [] results = value.split("\\.", -1);
			if (results.length > 0) {
				// Adds a comma after each digit followed by a multiple of three digits, e.g.
				// "-1234567" becomes "-1,234,567".
				String strIntegerResult = results[0].replaceAll("(\\d)(?=(\\d{3})+$)", "$1,");
				
				if (results.length == 2) {
					strIntegerResult = strIntegerResult + "." + results[1];
				}
				result = strIntegerResult;
			}
		}

		resultText.setText(result);
	}
	
	private String getResultText () {

		// Grouping commas are removed so that parsing and the length checks see plain digits.
		return resultText.getEditableText().toString().replace(",", "");
	}
	
	private BigDecimal getDecimalFromTextView () {
		String currVal = getResultText();
		// Text that CString.isFloatNumber rejects counts as zero, so keys pressed on such a
		// display act on 0.
		if (!CString.isFloatNumber(currVal)) {
			currVal = "0.0";
		}	

		return new BigDecimal(currVal);
	}
	
	private void setStatusText (String text) {
		statusText.setText(text);
	}
	
	/**
	 * Newton's method starting from value/2, computed in DECIMAL128 (34 digits). It stops when two
	 * successive estimates differ by at most 1e-16. For example, 9 gives 4.5, 3.25, 3.0096… and
	 * converges to 3. Zero or negative input returns 0.
	 */
	public static BigDecimal decimalSqrt(BigDecimal value) {
	  BigDecimal result;
	  
	  if (value.compareTo(BigDecimal.ZERO) > 0) {
		 
		BigDecimal x = value.divide(new BigDecimal("2"), MathContext.DECIMAL128);
	    while(true) {
	    	result = sqrtIteration(x, value);
	        if(x.subtract(result).abs().compareTo(new BigDecimal("0.0000000000000001")) > 0) {
	        	x = result;
	        } else {
	        	break;
	        }
	    }
	  } else {
		  result = BigDecimal.ZERO;
	  }
	   
	  return result;
	}

	// Newton iteration step: (x + n / x) / 2
	private static BigDecimal sqrtIteration(BigDecimal x, BigDecimal n) {
	    
		// The estimate stays positive because decimalSqrt only iterates for positive input, so
		// dividing by x never divides by zero.
		x = x.add(n.divide(x, MathContext.DECIMAL128));
	    x = x.divide(new BigDecimal("2"), MathContext.DECIMAL128);
	    
	    return x;
	}
}
