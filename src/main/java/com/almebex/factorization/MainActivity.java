/*
 * Takes a number of up to eight digits from an on-screen keypad and shows its prime factorization
 * with superscript exponents, while a banner ad loads. onCreate starts the ads library, binds
 * every view and wires the keypad: digit buttons go through checkLength, delete and clear edit the
 * input text, and the go button parses the text and passes values of 2 or more to gotoResult.
 * gotoResult factors by trial division into a table of prime and exponent pairs, then either
 * reports a prime or builds a string such as "2³×3²×5" for tv_result. The input and result views
 * are the state all handlers share.
 */
package com.almebex.factorization;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Banner view from the layout; it receives one ad request in onCreate.
     */
    private AdView mAdView;
    /**
     * et_numinput only ever holds digits, because only the keypad handlers below edit it.
     */
    TextView et_numinput,tv_result;
    Button bt_num0,bt_num1,bt_num2,bt_num3,bt_num4,bt_num5,bt_num6,bt_num7,bt_num8,bt_num9,bt_clear,bt_go;
    ImageButton bt_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The fully qualified name makes the call reach the library class rather than the empty
        // MobileAds class in this package; the completion callback does nothing, so the ad request
        // below is sent without waiting for it.
        com.google.android.gms.ads.MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        et_numinput = findViewById(R.id.et_numinput);
        tv_result = findViewById(R.id.tv_result);
        bt_num0 = findViewById(R.id.bt_num0);
        bt_num1 = findViewById(R.id.bt_num1);
        bt_num2 = findViewById(R.id.bt_num2);
        bt_num3 = findViewById(R.id.bt_num3);
        bt_num4 = findViewById(R.id.bt_num4);
        bt_num5 = findViewById(R.id.bt_num5);
        bt_num6 = findViewById(R.id.bt_num6);
        bt_num7 = findViewById(R.id.bt_num7);
        bt_num8 = findViewById(R.id.bt_num8);
        bt_num9 = findViewById(R.id.bt_num9);
        bt_delete = findViewById(R.id.bt_delete);
        bt_clear = findViewById(R.id.bt_clear);
        bt_go = findViewById(R.id.bt_go);


        // Every digit button goes through checkLength, which enforces the eight-digit cap.
        bt_num0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("0");
            }
        });
        bt_num1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("1");
            }
        });
        bt_num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("2");
            }
        });
        bt_num3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("3");
            }
        });
        bt_num4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("4");
            }
        });
        bt_num5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("5");
            }
        });
        bt_num6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("6");
            }
        });
        bt_num7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("7");
            }
        });
        bt_num8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("8");
            }
        });
        bt_num9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLength("9");
            }
        });


        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard keeps substring from being called with end index -1 on empty input;
                // "305" becomes "30".
                if(et_numinput.getText().length() > 0) {
                    String text = et_numinput.getText().toString();
                    text = text.substring(0, text.length() - 1);
                    et_numinput.setText(text);
                }
            }
        });

        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the input and the shown factorization.
                et_numinput.setText("");
                tv_result.setText("");
            }
        });

        bt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(et_numinput.getText().length() > 0) {
                    // Eight digits give at most 99,999,999, which fits in an int, and the text
                    // holds only digits, so parsing succeeds; leading zeros are accepted, so
                    // "0012" parses as 12.
                    int num = Integer.parseInt(et_numinput.getText().toString());
                    // 0 and 1 have no prime factorization, so they get a toast instead of a
                    // result; input made only of zeros lands here.
                    if(num <= 1 ) {
                        Toast.makeText(getApplicationContext(), getString(R.string.cant_factorization), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        gotoResult(num);
                    }
                }
            }
        });

    }

    /**
     * Appends one digit unless the input already has eight characters, in which case it shows a
     * short toast and leaves the text unchanged.
     */
    public void checkLength(String num) {
        if(et_numinput.getText().length() >= 8) {
            Toast.makeText(getApplicationContext(), getString(R.string.lessthan),Toast.LENGTH_SHORT).show();
        }
        else {
            et_numinput.append(num);
        }
    }

    public void gotoResult(int number) {
        // Each row holds a prime and its exponent; at most eight distinct primes fit below 10^8,
        // since 2·3·5·7·11·13·17·19 = 9,699,690 and multiplying by 23 exceeds it, so 30 rows are
        // enough.
        int[][] numlist = new int[30][2];
        // Superscript exponent text for each row, filled in the display loop.
        String[] index = new String[30];
        int count = 0;

        int n = 2;
        // Trial division: number shrinks as factors are divided out, so the loop ends once n
        // passes the remaining value, at the latest when number reaches 1. A composite n never
        // divides, because its smaller prime factors were already removed. For 360: n=2 divides
        // three times leaving 45, n=3 twice leaving 5, and n=5 once leaving 1, giving rows (2,3),
        // (3,2), (5,1) and count 3.
        while(n <= number) {
            int found = 0;
            int exponent = 0;
            while((number % n) == 0) {
                exponent++;
                found = 1;
                // The row is rewritten on each division, so it ends with the final exponent; count
                // only advances after the inner loop.
                numlist[count][0] = n;
                numlist[count][1] = exponent;
                number /= n;
            }
            if(found == 1) { //인수가 1개 이상일때
                count++;
            }
            n++;
        }
        // Exactly one prime with exponent 1 means the input itself is prime, e.g. 13 gives row
        // (13,1) and is shown as the bare number with a long toast. Prime powers such as 8 = 2³
        // have an exponent above 1 and take the formatted branch.
        if(count == 1 && numlist[0][1] == 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.sosu), Toast.LENGTH_LONG).show();
            tv_result.setText(String.valueOf(numlist[0][0]));
        }
        // 소인수분해 과정 종료
        else {
            String factorization = "";
            // Builds each factor as the prime, its superscript exponent and "×".
            for(int i = 0; i <= count - 1; i++) {
                int size = numlist[i][1];
                // Exponent 1 is written without a superscript, so 5¹ appears as 5.
                if(size==1){
                    index[i] = "";
                }
                if(size==2){
                    index[i] = "²";
                }
                if(size==3){
                    index[i] = "³";
                }
                if(size==4){
                    index[i] = "\u2074";
                }
                if(size==5){
                    index[i] = "\u2075";
                }
                if(size==6){
                    index[i] = "\u2076";
                }
                if(size==7){
                    index[i] = "\u2077";
                }
                if(size==8){
                    index[i] = "\u2078";
                }
                if(size==9){
                    index[i] = "\u2079";
                }
                // Two-digit exponents are assembled from a superscript tens digit and a
                // superscript units digit. Since 2^27 exceeds 99,999,999, the largest reachable
                // exponent is 26 (2^26 = 67,108,864), so the tens digit is only ever 1 or 2; 26
                // gives quo 2, mod 6 and "²⁶".
                if(size>=10){
                    int quo= size / 10;
                    int mod = size % 10;
                    if(quo == 1){
                        if(mod == 0){
                            index[i] = "\u00b9\u2070";
                        }
                        if(mod == 1){
                            index[i] = "\u00b9\u00b9";
                        }
                        if(mod == 2){
                            index[i] = "\u00b9²";
                        }
                        if(mod == 3){
                            index[i] = "\u00b9³";
                        }
                        if(mod == 4){
                            index[i] = "\u00b9\u2074";
                        }
                        if(mod == 5){
                            index[i] = "\u00b9\u2075";
                        }
                        if(mod == 6){
                            index[i] = "\u00b9\u2076";
                        }
                        if(mod == 7){
                            index[i] = "\u00b9\u2077";
                        }
                        if(mod == 8){
                            index[i] = "\u00b9\u2078";
                        }
                        if(mod == 9){
                            index[i] = "\u00b9\u2079";
                        }
                    }
                    else if(quo == 2){
                        if(mod == 0){
                            index[i] = "²\u2070";
                        }
                        if(mod == 1){
                            index[i] = "²\u00b9";
                        }
                        if(mod == 2){
                            index[i] = "²²";
                        }
                        if(mod == 3){
                            index[i] = "²³";
                        }
                        if(mod == 4){
                            index[i] = "²\u2074";
                        }
                        if(mod == 5){
                            index[i] = "²\u2075";
                        }
                        if(mod == 6){
                            index[i] = "²\u2076";
                        }
                        if(mod == 7){
                            index[i] = "²\u2077";
                        }
                        if(mod == 8){
                            index[i] = "²\u2078";
                        }
                        if(mod == 9){
                            index[i] = "²\u2079";
                        }
                    }
                }

                // For 360 this accumulates "2³×3²×5×" before the trailing sign is cut.
                factorization += (String.valueOf(numlist[i][0])+index[i] + "×");
            }
            // Drops the trailing "×". It is never empty here, because number ≥ 2 gives count ≥ 1.
            factorization = factorization.substring(0, factorization.length()-1);
            // The animation from R.anim.translate starts after the text is set, so it plays on the
            // new result.
            Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
            tv_result.setText(factorization);
            tv_result.startAnimation(ani);
        }
    }
}
