#!/usr/bin/env python3
"""Developer compile check (no Maven; safe to run beside other checks: private output dirs).
Run `mvn -B test-compile` once first (fills target/aars and the local Maven repository).

  build/check.py FILE...   compile the files in build/sources.txt plus FILE... (paths relative to
                           src/main/java); print the errors of every file that has any.
  build/check.py --all     fixpoint over every .java/.kt in src/main/java (minus R$*.java and the
                           files in build/excluded.txt): drops files with errors until the rest
                           compiles; writes kept.txt (the candidate build/sources.txt) and removed.txt.
  build/check.py --census [FILE...]  one pass over that whole tree (no dropping): print the errors
                           (of FILE... only, if named); javac runs only once Kotlin has none
                           (with JAVA_ANYWAY=1, Kotlin files with errors are dropped and javac runs).
R.java is generated fresh from src/main/res each run (aapt); stubs/ is always compiled too.
"""
import os, re, subprocess, sys, glob, tempfile
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__))); SRC=ROOT+'/src/main/java'
R=os.path.expanduser('~/.m2/repository')
AA=glob.glob(R+'/org/robolectric/android-all/15-robolectric-14663667-2/*.jar')[0]
T=ROOT+'/target'
if not os.path.exists(T+'/cp.txt'):
    subprocess.run(['mvn','-B','-q','-o','dependency:build-classpath','-Dmdep.outputFile='+T+'/cp-all.txt'],cwd=ROOT,check=True)
    open(T+'/cp.txt','w').write(':'.join(p for p in open(T+'/cp-all.txt').read().strip().split(':') if not p.endswith('.aar')))
if not os.path.isdir(T+'/aar-classes'):
    os.makedirs(T+'/aar-classes')
    for j in glob.glob(T+'/aars/main/*/classes.jar')+glob.glob(T+'/aars/main/*/libs/*.jar'):
        subprocess.run(['unzip','-qo',j,'-d',T+'/aar-classes'])
    subprocess.run(['rm','-rf',T+'/aar-classes/module-info.class',T+'/aar-classes/META-INF/versions'])
CP=open(T+'/cp.txt').read().strip()+':'+AA+':'+T+'/aar-classes'
K=R+'/org/jetbrains/kotlin/'
KCP=':'.join([K+'kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',K+'kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
  K+'kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',K+'kotlin-reflect/2.2.21/kotlin-reflect-2.2.21.jar',
  K+'kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',R+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
  sorted(glob.glob(R+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[-1],sorted(glob.glob(R+'/org/jetbrains/annotations/*/*.jar'))[-1]])
work=tempfile.mkdtemp(prefix='chk-',dir='/tmp')
rdir=work+'/r'; os.makedirs(rdir)
res=['-S',ROOT+'/src/main/res']+[x for d in sorted(glob.glob(T+'/aars/main/*/res')) if os.listdir(d) for x in ('-S',d)]
subprocess.run(['aapt','package','-f','-m','--auto-add-overlay','--no-version-vectors','-M',ROOT+'/src/main/AndroidManifest.xml']+res+
  ['-I','/usr/share/android-framework-res/framework-res.apk','-J',rdir,'--extra-packages','com.seltetor.cheetahdirectoryandroidlib','--output-text-symbols',rdir],check=True,stdout=subprocess.DEVNULL)
subprocess.run(['perl',ROOT+'/build/rjava.pl',rdir+'/R.txt',rdir]+glob.glob(T+'/aars/main/*/'),check=True,stdout=subprocess.DEVNULL)
gen=glob.glob(rdir+'/**/R.java',recursive=True)
stubs=[p for d in [ROOT+'/stubs']+[x for x in os.environ.get('STUBS_EXTRA','').split(':') if x] for p in glob.glob(d+'/**/*',recursive=True) if p.endswith(('.java','.kt'))]
def rel(p): return os.path.relpath(p,SRC) if p.startswith(SRC) else p
def kotlin(files):
    out=work+'/kout'; subprocess.run(['rm','-rf',out])
    args=['java','-Xmx3g','-cp',KCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-Xnullability-annotations=@android.annotation:warn','-d',out,'-cp',CP,'-nowarn']
    args+=[SRC+'/'+f for f in sorted(files)]+stubs+gen
    p=subprocess.run(args,capture_output=True,text=True)
    errs={}; cur=None
    for line in (p.stdout+p.stderr).splitlines():
        m=re.match(r'(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+):(\d+):? error: (.*)',line)
        if m: cur=errs.setdefault(os.path.abspath(m.group(1)),[]); cur.append(m.group(2)+': '+m.group(4))
        elif cur is not None and not re.match(r'(w|e|warning|error|info): ',line): cur[-1]+=' '+line.strip()
        else: cur=None
    return p.returncode,errs,p.stdout+p.stderr
def javac(files):
    out=work+'/jout'; os.makedirs(out,exist_ok=True)
    jf=[SRC+'/'+f for f in sorted(files) if f.endswith('.java')]+[s for s in stubs if s.endswith('.java')]+gen
    open(work+'/jfiles','w').write('\n'.join(jf))
    p=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-implicit:none','-proc:none','--release','17','-d',out,'-cp',work+'/kout:'+CP,'@'+work+'/jfiles'],capture_output=True,text=True)
    errs={}
    cur=None
    for line in p.stderr.splitlines():
        m=re.match(r'([^:\s]+\.java):(\d+): error: (.*)',line)
        if m:
            cur=errs.setdefault(os.path.abspath(m.group(1)),[]); cur.append(m.group(2)+': '+m.group(3))
        elif cur is not None and re.match(r'\s+(symbol|location|required|found|reason):',line):
            cur[-1]+='  ['+line.strip()+']'
    return p.returncode,errs,p.stderr
def listed():
    s=set()
    for line in open(ROOT+'/build/sources.txt'):
        line=line.split('#')[0].strip()
        if not line: continue
        for p in glob.glob(SRC+'/'+line):
            if os.path.isdir(p):
                for q in glob.glob(p+'/**/*',recursive=True):
                    if q.endswith(('.java','.kt')): s.add(rel(q))
            else: s.add(rel(p))
    return s
def show(errs,label,cap=25):
    n=0
    for f in sorted(errs):
        print(f'== {rel(f)} ({label})'); n+=1
        for e in errs[f][:cap]: print('   ',e)
    return n
if sys.argv[1:2] in (['--all'],['--census']):
    excl=set(l.strip() for l in open(ROOT+'/build/excluded.txt') if l.strip()) if os.path.exists(ROOT+'/build/excluded.txt') else set()
    cand=set()
    for dp,dn,fn in os.walk(SRC):
        for f in fn:
            r=os.path.relpath(os.path.join(dp,f),SRC)
            if f.endswith(('.java','.kt')) and not f.startswith('R$') and r not in excl: cand.add(r)
    removed={}
    if sys.argv[1]=='--census':
        want=set(sys.argv[2:])
        pick=lambda e:{f:v for f,v in e.items() if not want or rel(f) in want}
        rc,errs,txt=kotlin(cand)
        if errs and os.environ.get('JAVA_ANYWAY'):
            while errs: cand-={rel(f) for f in errs}; rc,errs,txt=kotlin(cand)
        if errs: print(show(pick(errs),'kotlinc',9999),'files with kotlin errors of',len(errs)); sys.exit(1)
        rc,errs,txt=javac(cand)
        print(show(pick(errs),'javac',9999),'files with javac errors of',len(errs)); sys.exit(1 if errs else 0)
    while True:
        rc,errs,txt=kotlin(cand)
        bad=[rel(f) for f in errs if f.startswith(SRC)]
        other=[f for f in errs if not f.startswith(SRC)]
        if other: show({f:errs[f] for f in other},'NOT IN src/main/java'); sys.exit(1)
        if rc!=0 and not bad: print(txt[-3000:]); sys.exit(1)
        if bad:
            for b in bad: removed[b]=errs[SRC+'/'+b]; cand.discard(b)
            continue
        rc,errs,txt=javac(cand)
        bad=[rel(f) for f in errs if f.startswith(SRC)]
        other=[f for f in errs if not f.startswith(SRC)]
        if other: show({f:errs[f] for f in other},'NOT IN src/main/java'); sys.exit(1)
        if rc!=0 and not bad: print(txt[-3000:]); sys.exit(1)
        if not bad: break
        for b in bad: removed[b]=errs[SRC+'/'+b]; cand.discard(b)
    open(work+'/kept.txt','w').write('\n'.join(sorted(cand))+'\n')
    with open(work+'/removed.txt','w') as f:
        for k in sorted(removed): f.write(k+'\t'+' | '.join(removed[k][:4])[:600]+'\n')
    print(f'kept {len(cand)}, removed {len(removed)}; lists in {work}/kept.txt and {work}/removed.txt')
else:
    extra=set(rel(os.path.abspath(a)) if a.startswith('/') else a for a in sys.argv[1:])
    files=listed()|extra
    rc,errs,txt=kotlin(files)
    if errs: show(errs,'kotlinc'); print('kotlin errors: fix them first (javac not run)'); sys.exit(1)
    if rc!=0: print(txt[-3000:]); sys.exit(1)
    rc,errs,txt=javac(files)
    if errs: show(errs,'javac'); sys.exit(1)
    if rc!=0: print(txt[-3000:]); sys.exit(1)
    print(f'OK: {len(files)} files compile')
subprocess.run(['rm','-rf',work+'/kout',work+'/jout'])
